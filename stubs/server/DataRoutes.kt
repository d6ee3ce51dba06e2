// Part of the backend stand-in (see BackendServer.kt): the data centre and the project boards.
//
// State: a project's status (0 building / 1 finished / 2 stopped); projectFigures (one row a
// project, id = project id: managementType "1" direct, contract figures, attendance, invoices,
// finance, material kanban), projectMonths (a project's month: output, received, and each cost
// kind as [in contract, beside contract]), supplierContracts, projectExceptions and operationLogs (a project's work footprint).
// Amounts are in 万元 except the material kanban's prices (元).
package server

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.math.BigDecimal
import java.math.RoundingMode

private val gson = Gson()
private val COST_KINDS = listOf("material" to "材料", "labor" to "劳务", "machinery" to "机械", "other" to "其他")

val dataRoutes = listOf(
    // company summary (no projectId: the user's company, projects of the asked status) or a project's
    post("contract/app/dataCenter/summary/v1") { call ->
        val projectId = call.param("projectId").orEmpty()
        if (projectId.isNotEmpty()) summary(listOf(project(call, projectId)), figures(projectId))
        else {
            val companyId = call.user.getAsJsonArray("companyIds")?.firstOrNull()?.asString
            val all = Db.table("projects").filter { it.str("companyId") == companyId }
            val status = call.param("status") ?: "0"
            summary(all.filter { it.str("status") == status }, null, all)
        }
    },
    // a project's supplier contracts of a type (all types when none), ranked by the asked amount
    post("contract/app/dataCenter/supplier/rank/v1") { call ->
        val projectId = project(call, call.require("projectId")).str("id")
        val type = call.param("supplierType")
        val field = listOf("contractAmount", "settlementAmount", "paymentAmount", "payableAmount")
            .getOrNull((call.param("rankType")?.toInt() ?: 1) - 1) ?: throw ApiError(CODE_PARAM, "参数错误: rankType")
        val list = Db.table("supplierContracts").filter { it.str("projectId") == projectId && (type == null || it.str("supplierType") == type) }
            .map { it to if (field == "payableAmount") d(it, "settlementAmount") - d(it, "paymentAmount") else d(it, field) }
            .sortedByDescending { it.second }
            .map { (row, amount) -> fields(row, "mainContractId", "mainContractName", "supplierName").apply { addProperty("amount", num(amount)) } }
        mapOf("list" to list)
    },
    // a project's month: income, cost and each cost kind; a month with no figures answers nothing
    post("contract/app/homepage/month/overview/v1") { call ->
        val projectId = project(call, call.require("projectId")).str("id")
        val month = Db.byId("projectMonths", "$projectId-${call.require("month")}")
        val overview = JsonObject()
        overview.add("monthlyIncome", JsonObject().apply {
            addProperty("monthlyOutputAmount", month?.let { num(d(it, "output")) })
            addProperty("receivedAmount", month?.let { num(d(it, "received")) })
            addProperty("notReceivedAmount", month?.let { num(d(it, "output") - d(it, "received")) })
        })
        overview.add("monthlyCost", JsonObject().apply {
            COST_KINDS.forEach { (kind, _) -> addProperty(kind + "Payment", num(month?.let { cost(it, kind) } ?: 0.0)) }
            addProperty("monthlyCostAmount", month?.let { num(cost(it)) })
        })
        COST_KINDS.forEach { (kind, _) ->
            val pair = month?.getAsJsonObject("costs")?.getAsJsonArray(kind)
            overview.add(kind + "Cost", JsonObject().apply {
                addProperty("contractPayment", num(pair?.get(0)?.asDouble ?: 0.0))
                addProperty("besideContractPayment", num(pair?.get(1)?.asDouble ?: 0.0))
            })
        }
        overview
    },
    get("contract/app/Workbench/direct/get/v1") { call ->
        val f = finance(call, "1")
        finance(f).apply {
            val income = f.getAsJsonObject("income").deepCopy()
            val total = d(income, "engineeringIncome") + d(income, "otherIncome")
            income.addProperty("totalIncome", total)
            income.addProperty("incomePercent", total / d(income, "outputAmount"))
            income.addProperty("outputCompletePercent", d(income, "outputAmount") / d(income, "contractCost"))
            add("income", income)
            val cost = f.getAsJsonObject("cost").deepCopy()
            val paid = d(cost, "engineeringPayment") + d(cost, "otherPayment")
            cost.addProperty("totalPayment", paid)
            cost.addProperty("settlementRatio", d(cost, "settlementAmount") / d(cost, "budgetAmount"))
            cost.addProperty("paymentRatio", paid / d(cost, "settlementAmount"))
            add("cost", cost)
            val payments = f.getAsJsonArray("payments").map { it.asJsonObject }
            add("distribute", JsonObject().apply {
                add("data", JsonArray().apply { payments.forEach { add(fields(it, "name", "value", "color")) } })
                addProperty("totalPayment", payments.sumOf { d(it, "value") })
            })
        }
    },
    get("contract/app/Workbench/associate/get/v1") { call -> finance(finance(call, "2")) },
    get("organization/app/exception/count/listProjectNoType/v1") { call ->
        val projectId = project(call, call.require("projectId")).str("id")
        val list = Db.table("projectExceptions").filter { it.str("projectId") == projectId }
        mapOf("countSum" to list.sumOf { it.get("countInt").asInt },
            "listVO" to list.map { fields(it, "attribute", "countInt", "name", "projectId", "type") })
    },
    // a project's operation log, newest first, a page of `size` (10) rows
    post("message/company/operation/page") { call ->
        val projectId = project(call, call.require("projectId")).str("id")
        val current = call.param("current")?.toInt() ?: 1
        val size = call.param("size")?.toInt() ?: 10
        val all = Db.table("operationLogs").filter { it.str("projectId") == projectId }.sortedByDescending { it.str("gmtCreate") }
        mapOf("current" to current, "size" to size, "total" to all.size, "pages" to (all.size + size - 1) / size,
            "projectId" to projectId, "searchCount" to true, "records" to all.drop((current - 1) * size).take(size))
    },
    // counts and prices of the planned (budget) and the bought materials
    post("contract/materialCenter/materialKanBan/v1") { call ->
        val k = figures(project(call, call.require("projectId")).str("id")!!).getAsJsonObject("kanban")
            ?: throw ApiError(CODE_PARAM, "项目没有材料看板")
        k.deepCopy().apply {
            addProperty("budgetCount", d(k, "budgetProcurementCount") + d(k, "budgetNoProcurementCount"))
            addProperty("procurementCount", d(k, "budgetProcurementCount") + d(k, "procurementNoBudgetCount"))
            addProperty("budgetPrice", d(k, "purchaseCostBudget") + d(k, "notPurchaseCostBudget"))
            addProperty("purchasePrice", d(k, "purchasePriceBudget") + d(k, "purchasePriceNotBudget"))
            addProperty("stayCorrelate", d(k, "procurementNoBudgetCount") - d(k, "hasCorrelate"))
        }
    },
)

/** A project of the user's companies or of the user's own projects. */
private fun project(call: Call, id: String): JsonObject {
    val project = Db.byId("projects", id) ?: throw ApiError(CODE_PARAM, "项目不存在")
    val mine = call.user.getAsJsonArray("projectIds")?.any { it.asString == id } == true ||
        call.user.getAsJsonArray("companyIds")?.any { it.asString == project.str("companyId") } == true
    return if (mine) project else throw ApiError(CODE_PARAM, "无权查看该项目")
}

private fun figures(projectId: String) = Db.byId("projectFigures", projectId) ?: JsonObject()

private fun d(row: JsonObject, name: String) = row.get(name)?.takeIf { !it.isJsonNull }?.asDouble ?: 0.0

private fun num(v: Double): String = BigDecimal(v).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()

/** A month's cost of one kind (in and beside contract), or of all kinds. */
private fun cost(month: JsonObject, kind: String? = null): Double =
    COST_KINDS.filter { kind == null || it.first == kind }
        .sumOf { month.getAsJsonObject("costs")?.getAsJsonArray(it.first)?.sumOf { v -> v.asDouble } ?: 0.0 }

/** The finance row of a project of the management type asked (direct "1", joint otherwise). */
private fun finance(call: Call, type: String): JsonObject {
    val projectId = project(call, call.require("projectId")).str("id")!!
    val f = figures(projectId)
    if ((f.str("managementType") == "1") != (type == "1")) throw ApiError(CODE_PARAM, if (type == "1") "该项目不是直营项目" else "该项目不是联营项目")
    return (f.getAsJsonObject("finance") ?: throw ApiError(CODE_PARAM, "项目暂无经营数据")).deepCopy().apply { addProperty("projectId", projectId) }
}

/** capital, funds and owned of a finance row, with the figures derived from it. */
private fun finance(f: JsonObject) = JsonObject().apply {
    val capital = f.getAsJsonObject("capital").deepCopy()
    capital.addProperty("projectId", f.str("projectId"))
    capital.addProperty("projectName", Db.byId("projects", f.str("projectId"))?.str("name"))
    capital.addProperty("costSaving", d(capital, "theoreticalCost") - d(capital, "actualCost"))
    capital.addProperty("surplusDays", d(capital, "totalDays").toInt() - d(capital, "passedDays").toInt())
    add("capital", capital)
    val funds = f.getAsJsonObject("funds").deepCopy()
    val savings = d(funds, "theoryCost") - d(funds, "actualCost")
    funds.addProperty("costSavings", savings)
    funds.addProperty("costSavingsPercent", if (d(funds, "theoryCost") == 0.0) null else savings / d(funds, "theoryCost"))
    funds.addProperty("bookProfit", d(funds, "engineeringIncome") - d(funds, "totalPayment"))
    add("funds", funds)
    val owned = f.getAsJsonObject("owned").deepCopy()
    owned.addProperty("otherOwnedFunds", owned.getAsJsonArray("otherOwnedList").sumOf { d(it.asJsonObject, "amount") })
    add("owned", owned)
}

/**
 * DataCenterResp over the projects (the last five months of their figures); fig is the figures row
 * of a single project, all the company's projects for the counts.
 */
private fun summary(projects: List<JsonObject>, fig: JsonObject?, all: List<JsonObject> = projects): JsonObject {
    val ids = projects.map { it.str("id") }
    val rows = Db.table("projectMonths").filter { it.str("projectId") in ids }
    val months = rows.map { it.str("month")!! }.distinct().sorted().takeLast(5)
    var cumulative = rows.filter { it.str("month")!! < months.firstOrNull().orEmpty() }.sumOf { d(it, "output") }
    val items = months.map { m ->
        val ofMonth = rows.filter { it.str("month") == m }
        mapOf("month" to m.substringAfter('-').toInt().toString(), "outputAmount" to ofMonth.sumOf { d(it, "output") },
            "incomeAmount" to ofMonth.sumOf { d(it, "received") }, "paymentAmount" to ofMonth.sumOf { cost(it) })
    }
    val output = rows.sumOf { d(it, "output") }
    val received = rows.sumOf { d(it, "received") }
    val paid = rows.sumOf { cost(it) }
    val figs = ids.map { figures(it!!) }
    fun sum(group: String, name: String) = num(figs.sumOf { f -> f.getAsJsonObject(group)?.let { d(it, name) } ?: 0.0 })
    val teams = figs.flatMap { it.getAsJsonArray("teams")?.map { t -> t.asJsonObject } ?: emptyList() }
    val suppliers = Db.table("supplierContracts").filter { it.str("projectId") in ids }
    return JsonObject().apply {
        add("outputSummary", gson.toJsonTree(mapOf("monthList" to items,
            "summaryList" to items.map { it + ("outputAmount" to (it["outputAmount"] as Double + cumulative).also { c -> cumulative = c }) })))
        add("incomePaymentSummary", gson.toJsonTree(mapOf("monthList" to items)))
        add("incomeSummary", gson.toJsonTree(mapOf("bidPrice" to (fig?.let { d(it, "bidPrice") } ?: 0.0),
            "contactListAmount" to num(fig?.let { d(it, "contactListAmount") } ?: 0.0), "engineeringIncome" to num(received),
            "otherIncome" to sum("payment", "otherIncome"), "month" to months.lastOrNull(), "partyAOutputAmount" to num(output),
            "receivedAmount" to num(received), "unReceivedAmount" to num(output - received))))
        add("paymentSummary", gson.toJsonTree(mapOf("contractAmount" to sum("payment", "contractAmount"),
            "engineeringPayment" to sum("payment", "engineeringPayment"), "otherPayment" to sum("payment", "otherPayment"),
            "settlementAmount" to sum("payment", "settlementAmount"), "unpaidAmount" to sum("payment", "unpaidAmount"),
            "paymentSummary" to num(figs.sumOf { f -> f.getAsJsonObject("payment")?.let { d(it, "settlementAmount") - d(it, "engineeringPayment") - d(it, "otherPayment") } ?: 0.0 }))))
        add("costSummary", gson.toJsonTree(mapOf("costSummary" to num(paid), "subjectSummarys" to COST_KINDS.map { (kind, name) ->
            val v = rows.sumOf { cost(it, kind) }
            mapOf("subjectName" to name, "inOutAmount" to v, "percent" to if (paid == 0.0) 0.0 else v * 100 / paid)
        })))
        add("balanceSummary", gson.toJsonTree(mapOf("constructionProjectCount" to all.count { it.str("status") == "0" }.toString(),
            "completedProjectCount" to all.count { it.str("status") == "1" }.toString(),
            "outputBalance" to num(received - paid), "remainDays" to fig?.str("remainDays"),
            "constructionDays" to fig?.str("constructionDays"), "contactListDays" to fig?.str("contactListDays"))))
        add("attendanceSummary", gson.toJsonTree(mapOf("teams" to teams,
            "onlineWorker" to teams.sumOf { d(it, "onlineWorker") }.toInt().toString(), "totalWorker" to teams.sumOf { d(it, "totalWorker") }.toInt().toString(),
            "yesterdayRate" to (fig?.let { d(it, "yesterdayRate") } ?: 0.0))))
        add("invoiceSummary", gson.toJsonTree(mapOf("taxRate" to (fig?.let { d(it.getAsJsonObject("invoice"), "taxRate") } ?: 0.0),
            "salesBillingAmountTax" to sum("invoice", "salesBillingAmountTax"), "incomeBillingAmountTax" to sum("invoice", "incomeBillingAmountTax"))))
        add("supplierSummary", gson.toJsonTree(mapOf("total" to suppliers.size.toString(),
            "signedContract" to suppliers.count { it.get("signed")?.asBoolean == true }.toString(),
            "unsignedContract" to suppliers.count { it.get("signed")?.asBoolean != true }.toString())))
        add("materialSummary", gson.toJsonTree(listOf("all", "approach", "priceOver", "purchaseOver", "receivingOver").associateWith { sum("material", it).substringBefore('.') }))
        add("materialProjectSummary", gson.toJsonTree(mapOf("purchaseOverProjects" to figs.count { f -> (f.getAsJsonObject("material")?.let { d(it, "purchaseOver") } ?: 0.0) > 0 }.toString(),
            "priceOverProjects" to figs.count { f -> (f.getAsJsonObject("material")?.let { d(it, "priceOver") } ?: 0.0) > 0 }.toString(),
            "receivingOverProjects" to figs.count { f -> (f.getAsJsonObject("material")?.let { d(it, "receivingOver") } ?: 0.0) > 0 }.toString())))
    }
}
