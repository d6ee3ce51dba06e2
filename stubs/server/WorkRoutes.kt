// Part of the backend stand-in (see BackendServer.kt): the workbench's companies, projects and
// identities, the apps and the user's frequently used ones, todos, approval templates, workers'
// bank cards and wage items, team work hours and work footprints.
//
// State: an account's "defaultCompanyId"/"defaultProjectId" (the default identity) and
// "commonApps" (per project id, "" for the company level: the resIds of the frequently used apps
// and approval templates); a worker's "bankCards", "bankCardId" and "subitemIds"; an app's
// "children" (the resIds an entrance app lists); the "resourceGrants" (a user's permission codes,
// per project or company), "positions" (a user's positions, per project or company), "boardCards"
// (a user's board cards, per project or company: what mirrors other tables is read from them, see
// boardCard), "projectDailies", "approvals" and "moments" tables the home reads.
package server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

/** The most frequently used apps a user may keep. */
const val MAX_COMMON_APPS = 7

val workRoutes = listOf(
    get("organization/app/jurisdiction/company/list/v1") { call -> companiesOf(call.user) },
    // attribute "1": the company identity lists the companies, else the projects
    get("organization/app/jurisdiction/listByUser/v1") { call ->
        mapOf(
            "companyList" to companiesOf(call.user),
            "projectList" to Db.refs(call.user, "projectIds", "projects").map { orgItem(call.user, it, it.str("companyId")) },
            "attribute" to if (call.param("identity") == "COMPANY") "1" else "2"
        )
    },
    get("organization/app/project/list/v1") { call ->
        val company = companyOf(call.user, call.require("companyId"))
        projectsOf(call.user, company.str("id")).map { projectInfo(call.user, it) }
    },
    get("organization/app/jurisdiction/projectPosition/list/v1") { call ->
        val company = companyOf(call.user, call.require("companyId"))
        listOf(postInfo(call.user, company, company, 1)) + projectsOf(call.user, company.str("id")).map { postInfo(call.user, it, company, 2) }
    },
    post("account/app/workBench/default/switch/v1") { call ->
        val user = call.user
        val projectId = call.param("projectId") ?: call.param("companyProjectId")
        val companyId = call.param("companyId")
        if (projectId.isNullOrEmpty() && companyId.isNullOrEmpty()) throw ApiError(CODE_PARAM, "参数错误: 缺少项目或公司")
        if (!projectId.isNullOrEmpty()) {
            val project = Db.refs(user, "projectIds", "projects").firstOrNull { it.str("id") == projectId }
                ?: throw ApiError(CODE_PARAM, "项目不存在或无权限")
            user.addProperty("defaultProjectId", projectId)
            user.addProperty("defaultCompanyId", project.str("companyId"))
        } else {
            user.addProperty("defaultCompanyId", companyOf(user, companyId!!).str("id"))
        }
        EMPTY
    },
    get("account/app/identity/current/v1") { call ->
        Db.table("identities").filter { it.str("userId") == call.user.str("id") }
            .map { fields(it, "desc", "icon", "name", "type", "tenantId", "companyName", "departName") }
    },
    // the frequently used apps, of the company (no projectId) or of a project
    get("auth/app/resource/quickEntrance") { call ->
        commonApps(call.user, call.param("projectId")).map {
            fields(it, "name", "icon", "id", "scheme", "resId", "num", "numShowType")
        }
    },
    post("auth/app/resource/entrance/edit/v2") { call ->
        val body = call.body
        val ids = (if (body != null && body.isJsonArray) body.asJsonArray else call.body?.asJsonObject?.getAsJsonArray("list"))
            ?.map { it.asString } ?: throw ApiError(CODE_PARAM, "参数错误: 缺少list")
        val projectId = call.param("projectId").takeIf { body?.isJsonObject == true } ?: ""
        if (ids.size > MAX_COMMON_APPS) throw ApiError(CODE_PARAM, "常用应用最多${MAX_COMMON_APPS}个")
        ids.firstOrNull { id -> appOrTemplate(id) == null }?.let { throw ApiError(CODE_PARAM, "应用不存在: $it") }
        val all = call.user.getAsJsonObject("commonApps") ?: JsonObject().also { call.user.add("commonApps", it) }
        all.add(projectId, JsonArray().apply { ids.forEach { add(it) } })
        EMPTY
    },
    // the company's apps by group
    get("auth/app/resource/entrance/list") { call ->
        appsOf("COMPANY").groupBy { it.str("group") }.map { (label, apps) ->
            mapOf("label" to label, "list" to apps.map {
                fields(it, "name", "icon", "id", "resId", "scheme", "num", "numShowType").apply {
                    addProperty("type", 1)
                    addProperty("groupName", label)
                    addProperty("remark", "")
                }
            })
        }
    },
    // the app tree (identity COMPANY or PROJECT; without one, both), read as sections or as items;
    // the PROJECT tree of a post: a project's, or a company's (a company post's id)
    get("auth/app/resource/tree/v2") { call ->
        val level = call.param("identity")
        if (level == "PROJECT") postOf(call.user, call.param("projectId"))
        appsOf(level).groupBy { it.str("group") }.map { (group, apps) ->
            node(group!!, null, null, apps.map { app ->
                node(app.str("name")!!, app, app.str("scheme"), app.getAsJsonArray("children")
                    ?.mapNotNull { id -> appOrTemplate(id.asString) }?.map { node(it.str("name")!!, it, it.str("scheme"), emptyList()) } ?: emptyList())
            })
        }
    },
    // approval templates by group, read as sections (ApprovalCreate) and as InitiateApproval
    get("auth/back/approval/auth/tree") { _ ->
        Db.table("approvalTemplates").groupBy { it.str("group") }.map { (group, items) ->
            node(group!!, null, null, items.map { node(it.str("name")!!, it, it.str("scheme"), null) })
        }
    },
    post("message/push/todo/list/v1") { call ->
        val types = call.body?.asJsonObject?.get("types")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString }?.takeIf { it.isNotEmpty() }
        val todos = Db.table("todos").filter { it.str("userId") == call.user.str("id") && (types == null || it.str("type") in types) }
        page(todos, call.param("current")?.toInt() ?: 1, call.param("size")?.toInt() ?: 10, "records", "current", "pages")
    },
    get("worker/app/team/bankcard/list/v1") { call -> bankCardsOf(worker(call.require("workerId"))) },
    post("worker/app/team/bankcard/edit/v1") { call ->
        val worker = worker(call.require("workerId"))
        val cardId = call.param("bankCardId")
        if (!cardId.isNullOrEmpty()) {
            if (bankCardsOf(worker).none { it.str("id") == cardId }) throw ApiError(CODE_PARAM, "银行卡不存在")
            worker.addProperty("bankCardId", cardId)
        } else {
            val number = call.require("bankCardNo")
            if (!number.matches(Regex("\\d{16,19}"))) throw ApiError(CODE_PARAM, "银行卡号格式不正确")
            val card = bankCardsOf(worker).firstOrNull { it.str("bankCardNo") == number } ?: JsonObject().apply {
                val bank = Db.table("banks").firstOrNull { bank -> bank.getAsJsonArray("bins").any { number.startsWith(it.asString) } }
                addProperty("id", "${worker.str("id")}-${bankCardsOf(worker).size + 1}")
                addProperty("bankCardNo", number)
                addProperty("openBank", call.param("openBank") ?: bank?.str("name") ?: "")
                addProperty("bankLogo", bank?.str("logo") ?: "")
                worker.getAsJsonArray("bankCards").add(this)
            }
            worker.addProperty("bankCardId", card.str("id"))
        }
        EMPTY
    },
    post("wages/app/project/subitem/list/isSelect/v1") { call ->
        val worker = worker(call.require("workerId"))
        val projectId = call.require("projectId")
        val chosen = worker.getAsJsonArray("subitemIds").map { it.asString }
        mapOf("list" to Db.table("subitems").filter { it.str("projectId") == projectId }.map { item ->
            fields(item, "id", "name", "salaryUnit", "salaryRule").apply {
                addProperty("workerCount", Db.table("workers").count { w -> w.getAsJsonArray("subitemIds").any { it.asString == item.str("id") } })
                addProperty("isSelected", if (item.str("id") in chosen) 1 else 0)
            }
        })
    },
    post("wages/app/subitem/worker/addSubitems/v1") { call ->
        val worker = worker(call.require("workerId"))
        val ids = call.body?.asJsonObject?.getAsJsonArray("subitemIds") ?: throw ApiError(CODE_PARAM, "参数错误: 缺少subitemIds")
        ids.firstOrNull { id -> Db.table("subitems").none { it.str("id") == id.asString && it.str("projectId") == worker.str("projectId") } }
            ?.let { throw ApiError(CODE_PARAM, "分项不存在: ${it.asString}") }
        worker.add("subitemIds", ids)
        EMPTY
    },
    // a team's workers whose name holds the query, with their hours of the month
    post("attendance/app/team/worker/list/v1") { call ->
        val team = Db.byId("teams", call.require("teamId"))?.takeIf { it.str("projectId") == call.require("projectId") }
            ?: throw ApiError(CODE_PARAM, "班组不存在")
        val month = call.param("month")
        val members = Db.table("workers").filter { it.str("teamId") == team.str("id") }
        JsonObject().apply {
            addProperty("projectName", Db.byId("projects", team.str("projectId"))?.str("name"))
            addProperty("teamName", team.str("name"))
            addProperty("teamId", team.str("id"))
            addProperty("inGroupCount", members.count { it.get("inGroupState").asInt == 1 })
            addProperty("leaveGroupCount", members.count { it.get("inGroupState").asInt == 2 })
            add("workerList", JsonArray().apply {
                members.filter { it.str("name")!!.contains(call.param("name") ?: "") }.forEach { w ->
                    add(fields(w, "name", "headPhoto", "phone", "workerType", "workerTypeText", "salaryType", "salaryTypeText",
                        "inGroupState", "inGroupStateText", "isAbnormal").apply {
                        addProperty("workerId", w.str("id"))
                        addProperty("baseId", w.str("baseId"))
                        addProperty("totalWorkingHours", Db.table("workHours")
                            .filter { it.str("workerId") == w.str("id") && (month == null || it.str("month") == month) }
                            .sumOf { it.get("hours").asDouble })
                    })
                }
            })
        }
    },
    post("worker/app/mine/foot/list/v1") { call ->
        val userId = call.param("userId")?.takeIf { it.isNotEmpty() } ?: call.user.str("id")
        val rows = Db.table("footprints").filter { it.str("userId") == userId }
        page(rows.map { fields(it, "teamId", "teamName", "projectId", "projectName", "approachTime", "departureTime",
            "workerType", "workerTypeText") }, call.param("curPage")?.toInt() ?: 1, call.param("pageSize")?.toInt() ?: 10,
            "list", "curPage", "pageCount")
    },
)

/** The home workbench: its entries, todo types, permissions, boards, daily, countdown and notices. */
val homeRoutes = listOf(
    get("api/mobile/home/company") { call ->
        val user = call.user
        val todos = Db.table("todos").filter { it.str("userId") == user.str("id") }
        mapOf(
            "allRemindNum" to todos.size, "numShowType" to 1, "partake" to approvalsCopiedTo(user).size,
            "unreadMessageNum" to Db.table("notices").count { it.str("userId") == user.str("id") && !it.get("read").asBoolean },
            "approval" to mapOf("label" to "发起审批", "quickEntrances" to Db.table("approvalTemplates").map { quickEntrance(it) }),
            "commonUsed" to mapOf("label" to "常用应用", "quickEntrances" to commonApps(user, call.param("projectId")).map { quickEntrance(it) })
        )
    },
    get("message/push/todo/type") { _ -> Db.table("todoTypes").map { fields(it, "code", "color", "name") } },
    // the code granted in the project or company of projectId (a post's id); without one, anywhere in the default company
    get("auth/app/resource/hasPermission") { call ->
        mapOf("hasPermission" to granted(call.user, call.param("code"), call.param("projectId")))
    },
    // the user's board cards of the project or company of projectId (a post's id); without one, of the default company
    get("auth/mobile/dashboard/userCards") { call ->
        val id = call.param("projectId")?.takeIf { it.isNotEmpty() }?.let { postOf(call.user, it).str("id") } ?: call.user.str("defaultCompanyId")
        mapOf("cards" to Db.table("boardCards").filter { it.str("userId") == call.user.str("id") && orgId(it) == id }
            .map { boardCard(it) })
    },
    // the latest daily of the post (a project, or a company: its rows without a project); with none,
    // today's with nothing new and no id
    get("office/project/daily/day") { call ->
        val post = postOf(call.user, call.require("projectId"))
        val companyId = post.str("companyId") ?: post.str("id")
        (Db.table("projectDailies").filter { orgId(it) == post.str("id") }.maxByOrNull { it.str("gmtCreated")!! }?.deepCopy() ?: JsonObject().apply {
            addProperty("id", "")
            addProperty("gmtCreated", java.time.LocalDate.now().toString())
            listOf("contract", "payment", "procurement", "receipt", "reconciliation", "security").forEach {
                addProperty("${it}Count", 0); addProperty("${it}Total", 0)
            }
        }).apply {
            addProperty("projectId", post.str("id"))
            addProperty("projectName", post.str("name"))
            addProperty("companyId", companyId)
        }
    },
    // the company's next countdown, its days left counted from today; with none, an empty one with no id
    post("workflow/countdownDay/getNewOne/v1") { call ->
        val companyId = call.require("companyId")
        Db.table("countdowns").filter { it.str("companyId") == companyId }.minByOrNull { it.str("expiryDate")!! }?.let {
            fields(it, "id", "content", "projectName", "detail", "expiryDate", "scheme").apply {
                addProperty("days", java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.now(), java.time.LocalDate.parse(it.str("expiryDate"))))
            }
        } ?: JsonObject().apply {
            listOf("id", "content", "projectName", "detail", "expiryDate").forEach { addProperty(it, "") }
            addProperty("days", 0)
        }
    },
    // the site circle of the default company: shown when granted, its moments the user has not read
    get("office/moment/hasPermission") { call ->
        val user = call.user
        mapOf("show" to granted(user, "moment", null), "unReadCount" to Db.table("moments").count { m ->
            m.str("companyId") == user.str("defaultCompanyId") && m.str("userId") != user.str("id") && m.getAsJsonArray("readBy").none { it.asString == user.str("id") }
        })
    },
    // the company home's supervision sections: the default company's switched-on "daily" and "project" settings
    get("contract/supervise/company/home") { call ->
        val user = call.user
        val company = Db.byId("companies", user.str("defaultCompanyId")) ?: throw ApiError(CODE_PARAM, "未设置默认公司")
        superviseSections(user) { it.str("projectId") == null && it.str("companyId") == company.str("id") }.mapNotNull { row ->
            when (row.str("code")) {
                // the members with open todos
                "daily" -> Db.table("todos").filter { it.str("tenantId") == company.str("tenantId") }.distinctBy { it.str("userId") }.size.let { count ->
                    supervise(row, "daily", mapOf("tip" to "${count}人未完成待办", "count" to count))
                }
                // the company's projects with exceptions, by their names
                "project" -> projectsOf(user, company.str("id")).mapNotNull { project ->
                    Db.table("projectExceptions").filter { it.str("projectId") == project.str("id") }.takeIf { it.isNotEmpty() }?.let { rows ->
                        mapOf("projectId" to project.str("id"), "projectName" to project.str("name"), "type" to rows.map { it.str("name") })
                    }
                }.let { supervise(row, "project", mapOf("riskProjectCount" to it.size, "riskProjectList" to it)) }
                else -> null
            }
        }
    },
    // the project home's supervision sections: the project's switched-on "schedule" setting, its progress by the exceptions
    get("contract/supervise/project/home") { call ->
        val project = projectOf(call.user, call.require("projectId"))
        superviseSections(call.user) { it.str("projectId") == project.str("id") }.filter { it.str("code") == "schedule" }.map { row ->
            val exceptions = Db.table("projectExceptions").filter { it.str("projectId") == project.str("id") }
            supervise(row, "jindu", if (exceptions.isEmpty()) mapOf("step" to 4, "state" to "NORMAL", "tip" to "进度正常", "abnormalCounts" to emptyList<Any>())
                else mapOf("step" to 5, "state" to "DELAY", "tip" to "${exceptions.size}类异常", "abnormalCounts" to exceptions.map { mapOf("count" to it.get("countInt").asInt, "type" to it.str("name")) }))
        }
    },
    get("message/store/getForceRemindMessage") { call ->
        Db.table("notices").filter { it.str("userId") == call.user.str("id") && !it.get("read").asBoolean }.map { notice ->
            mapOf("sequenceId" to notice.get("sequenceId").asInt, "read" to false, "message" to mapOf(
                "messageId" to notice.get("sequenceId").asLong, "messageType" to "NOTICE", "gmtCreate" to 0,
                "attributes" to mapOf("forceRemind" to "1", "poster" to ""),
                "content" to fields(notice, "title", "scheme").apply { addProperty("webScheme", "") }))
        }
    },
    get("message/store/scan/read") { call -> readNotice(call) },
    get("message/store/force/read") { call -> readNotice(call) },
    // the workbench header: the default company and project of the identity, the approval counts
    get("account/app/workBench/entrance/v1") { call ->
        val user = call.user
        val company = Db.byId("companies", user.str("defaultCompanyId")) ?: throw ApiError(CODE_PARAM, "未设置默认公司")
        val project = Db.byId("projects", user.str("defaultProjectId"))
        val todos = Db.table("todos").filter { it.str("userId") == user.str("id") }
        mapOf(
            "roleInfo" to mapOf("identity" to call.require("identity"),
                "defaultCompany" to JsonObject().apply { addProperty("companyId", company.str("id")); addProperty("companyName", company.str("name")); addProperty("tenantId", company.str("tenantId")) },
                "defaultProject" to project?.let { projectInfo(user, it) }),
            "approval" to mapOf("todo" to mapOf("count" to todos.count { it.str("type") == "Approval" }.toString(), "dot" to false),
                "sponsor" to mapOf("count" to Db.table("approvals").count { it.str("sponsorId") == user.str("id") }.toString(), "dot" to false),
                "participation" to mapOf("count" to approvalsCopiedTo(user).size.toString(), "dot" to false)),
            "welcome" to mapOf("name" to user.str("userName"), "calendar" to java.time.LocalDate.now().toString(), "lunarCalendar" to "")
        )
    },
)

private fun readNotice(call: Call): Any {
    val notice = Db.table("notices").firstOrNull { it.str("userId") == call.user.str("id") && it.str("sequenceId") == call.require("sequenceId") }
        ?: throw ApiError(CODE_PARAM, "消息不存在")
    notice.addProperty("read", true)
    return EMPTY
}

/** An app or a template as QuickEntrance. */
private fun quickEntrance(row: JsonObject) = fields(row, "icon", "name", "num", "scheme", "resId", "numShowType").apply {
    addProperty("code", row.str("resId"))
    addProperty("showName", row.str("name"))
}

private fun companiesOf(user: JsonObject) = Db.refs(user, "companyIds", "companies").map { orgItem(user, it, it.str("id")) }

private fun companyOf(user: JsonObject, companyId: String) =
    Db.refs(user, "companyIds", "companies").firstOrNull { it.str("id") == companyId } ?: throw ApiError(CODE_PARAM, "公司不存在或无权限")

private fun projectOf(user: JsonObject, projectId: String?) =
    Db.refs(user, "projectIds", "projects").firstOrNull { it.str("id") == projectId } ?: throw ApiError(CODE_PARAM, "项目不存在或无权限")

/** A post of the user: a project, or a company (a company post's id). */
private fun postOf(user: JsonObject, id: String?) = Db.refs(user, "projectIds", "projects").firstOrNull { it.str("id") == id }
    ?: Db.refs(user, "companyIds", "companies").firstOrNull { it.str("id") == id } ?: throw ApiError(CODE_PARAM, "项目不存在或无权限")

/** The project or company a grant or card row belongs to. */
private fun orgId(row: JsonObject) = row.str("projectId") ?: row.str("companyId")

/** Whether the user holds the code in the project or company id; without one, anywhere in the default company. */
private fun granted(user: JsonObject, code: String?, id: String?) = Db.table("resourceGrants").any { grant ->
    grant.str("userId") == user.str("id") && grant.str("code") == code && if (id.isNullOrEmpty())
        (grant.str("companyId") ?: Db.byId("projects", grant.str("projectId"))?.str("companyId")) == user.str("defaultCompanyId")
    else orgId(grant) == id
}

private fun approvalsCopiedTo(user: JsonObject) = Db.table("approvals").filter { a -> a.getAsJsonArray("participantIds").any { it.asString == user.str("id") } }

/** The user's supervision settings that are switched on, of those the filter takes. */
private fun superviseSections(user: JsonObject, where: (JsonObject) -> Boolean) =
    Db.table("superviseConfigs").filter { it.str("userId") == user.str("id") && it.get("state").asInt == 1 && where(it) }

/** A supervision section (SuperviseCompany / SuperviseProject) of the setting, with its one slice. */
private fun supervise(row: JsonObject, sliceCode: String, data: Any) = mapOf("code" to row.str("code"), "title" to row.str("title"),
    "slices" to listOf(mapOf("onlyCode" to sliceCode, "title" to row.str("title"), "code" to sliceCode, "data" to data, "children" to emptyList<Any>())))

private fun projectsOf(user: JsonObject, companyId: String?) =
    Db.refs(user, "projectIds", "projects").filter { it.str("companyId") == companyId }

/** A company or project as CompanyOrProjectItem, selected when it is the user's default. */
private fun orgItem(user: JsonObject, row: JsonObject, companyId: String?) = fields(row, "id", "name", "tenantId").apply {
    addProperty("companyId", companyId)
    addProperty("icon", "")
    addProperty("isSelect", row.str("id") == user.str("defaultProjectId") || row.str("id") == user.str("defaultCompanyId"))
    addProperty("badgeNumber", 0)
}

/** A project as SimpleProjectInfo. */
private fun projectInfo(user: JsonObject, project: JsonObject) =
    fields(project, "fullName", "tenantId", "companyId", "type", "managementType", "projectLeader", "leaderPhone").apply {
        addProperty("projectId", project.str("id"))
        addProperty("projectName", project.str("name"))
        addProperty("isSelect", project.str("id") == user.str("defaultProjectId"))
    }

/** A company (type 1) or project (type 2) post as PostInfo, with the user's positions there. */
private fun postInfo(user: JsonObject, row: JsonObject, company: JsonObject, type: Int) =
    fields(row, "id", "name", "fullName", "tenantId", "managementType", "projectLeader", "leaderPhone").apply {
        addProperty("companyId", company.str("id"))
        addProperty("type", type)
        add("positionIdNames", JsonArray().apply {
            Db.table("positions").filter { it.str("userId") == user.str("id") && orgId(it) == row.str("id") }.forEach {
                add(JsonObject().apply { addProperty("positionId", it.str("id")); addProperty("positionName", it.str("name")) })
            }
        })
    }

/**
 * A board card. What mirrors the stand-in's tables is read from them: the 安全 card's detail (the
 * project's failed inspections waiting to be processed), the 劳务 card's registered workers (the
 * project's workers) and the 在建项目 counts (the company's projects); the rest is the card's own.
 */
private fun boardCard(card: JsonObject) = fields(card, "code", "title").apply {
    add("slices", card.getAsJsonArray("slices").deepCopy().onEach { slice ->
        val data = slice.asJsonObject.getAsJsonObject("data")
        when (card.str("code")) {
            "anquan" -> data.add("detail", JsonArray().apply {
                Db.table("inspections").filter { it.str("projectId") == card.str("projectId") && it["status"].asInt == 0 }.forEach {
                    add(fields(it, "id", "code", "inspector", "projectId", "requiredProcessor", "result", "status").apply {
                        addProperty("caption", it.getAsJsonArray("caption").joinToString("；") { line -> line.asString })
                        addProperty("statusText", "待整改")
                    })
                }
            })
            "laowu" -> data.getAsJsonObject("workerCount")
                .addProperty("registerCount", Db.table("workers").count { it.str("projectId") == card.str("projectId") })
            "zaijianxiangmu" -> projectCounts(card.str("companyId")).forEach { (name, count) -> data.addProperty(name, count) }
        }
    })
}

/**
 * The company's projects counted by status (0 building, 1 finished, 2 stopped) and management type
 * (1 direct, 2 joint), and its building projects by schedule (dateExplainInt: 1 normal, 2 at risk,
 * 3 late) and funds (capitalStatusInt: 1 excellent, 2 good, 3 danger) as excellent, good, danger.
 */
private fun projectCounts(companyId: String?): Map<String, Int> {
    val projects = Db.table("projects").filter { it.str("companyId") == companyId }
    val building = projects.filter { it.str("status") == "0" }
    fun count(rows: List<JsonObject>, field: String, value: String) = rows.count { it.str(field) == value }
    return mapOf("allProjectNum" to projects.size, "constructionNum" to building.size,
        "completionNum" to count(projects, "status", "1"), "stopWorkNum" to count(projects, "status", "2"),
        "directNum" to count(projects, "managementType", "1"), "jointOperationNum" to count(projects, "managementType", "2"),
        "dateExcellentNum" to count(building, "dateExplainInt", "1"), "dateGoodNum" to count(building, "dateExplainInt", "2"),
        "dateDangerNum" to count(building, "dateExplainInt", "3"), "fundExcellentNum" to count(building, "capitalStatusInt", "1"),
        "fundGoodNum" to count(building, "capitalStatusInt", "2"), "fundDangerNum" to count(building, "capitalStatusInt", "3"))
}

/** The apps of a level (COMPANY or PROJECT); null: all. */
private fun appsOf(level: String?) = Db.table("apps").filter { level == null || it.str("level") == level }

/** The user's frequently used apps and templates of the project ("" or null: of the company), in their order. */
private fun commonApps(user: JsonObject, projectId: String?): List<JsonObject> =
    user.getAsJsonObject("commonApps")?.getAsJsonArray(projectId ?: "")?.mapNotNull { appOrTemplate(it.asString) } ?: emptyList()

/** The app or approval template of the resId. */
private fun appOrTemplate(resId: String) =
    Db.table("apps").firstOrNull { it.str("resId") == resId } ?: Db.table("approvalTemplates").firstOrNull { it.str("resId") == resId }

/** A tree node, read as WorkbenchSection/WorkbenchItem, ApplySettingAllListItem and InitiateApproval. */
private fun node(name: String, row: JsonObject?, scheme: String?, children: List<JsonObject>?) = JsonObject().apply {
    addProperty("name", name)
    addProperty("showName", name)
    addProperty("code", row?.str("resId") ?: name)
    addProperty("id", row?.str("id") ?: name)
    addProperty("resId", row?.str("resId"))
    addProperty("icon", row?.str("icon") ?: "")
    addProperty("scheme", scheme)
    addProperty("type", 1)
    addProperty("showNum", (row?.get("num")?.asInt ?: 0) > 0)
    addProperty("businessNum", row?.get("num")?.asInt ?: 0)
    addProperty("redNum", 0)
    add("children", children?.let { JsonArray().apply { it.forEach(::add) } })
}

/** One page of rows: items under listName, the page under pageName, the page count under countName. */
private fun page(rows: List<JsonElement>, page: Int, size: Int, listName: String, pageName: String, countName: String) =
    JsonObject().apply {
        if (page < 1 || size < 1) throw ApiError(CODE_PARAM, "分页参数错误")
        add(listName, JsonArray().apply { rows.drop((page - 1) * size).take(size).forEach(::add) })
        addProperty(pageName, page)
        addProperty(countName, (rows.size + size - 1) / size)
        addProperty("total", rows.size)
        addProperty("size", size)
    }

private fun worker(id: String) = Db.byId("workers", id) ?: throw ApiError(CODE_PARAM, "工人不存在")

/** The worker's cards, the current one first. */
private fun bankCardsOf(worker: JsonObject): List<JsonObject> =
    worker.getAsJsonArray("bankCards").map { it.asJsonObject }.sortedByDescending { it.str("id") == worker.str("bankCardId") }
