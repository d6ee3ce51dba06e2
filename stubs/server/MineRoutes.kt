// Part of the backend stand-in (see BackendServer.kt): the user's own profile and its removal,
// labour info and education, certificates, projects and footprints, supervision switches (the
// avatar names an upload of the Qiniu stand-in, CameraRoutes.kt).
package server

import com.google.gson.JsonObject
import java.util.UUID

/** Education names by their code, as the app lists them. */
private val EDUCATIONS = listOf("未知", "小学", "初中", "高中", "初中中专", "高中中专", "大专", "本科", "研究生")

val mineRoutes = listOf(
    // only the fields sent are changed; all are checked before any is
    post("account/user/set/v1") { call ->
        val changes = JsonObject()
        call.param("userName")?.let {
            if (it.isBlank() || it.length > 20) throw ApiError(CODE_PARAM, "姓名需为1到20个字")
            changes.addProperty("userName", it)
        }
        call.param("phone")?.let {
            if (!Regex("1\\d{10}").matches(it)) throw ApiError(CODE_PARAM, "手机号格式不正确")
            changes.addProperty("phone", it)
        }
        call.param("gender")?.let {
            if (it != "1" && it != "2") throw ApiError(CODE_PARAM, "性别不正确")
            changes.addProperty("gender", it.toInt())
        }
        call.param("prop")?.let {
            if (it.length > 100) throw ApiError(CODE_PARAM, "个人简介不能超过100个字")
            changes.addProperty("prop", it)
        }
        call.param("avatar")?.let {
            if (Db.byId("uploads", it) == null) throw ApiError(CODE_PARAM, "头像图片不存在")
            changes.addProperty("avatar", it)
        }
        changes.entrySet().forEach { (k, v) -> call.user.add(k, v) }
        EMPTY
    },
    // account removal: the account goes, so its sessions and its login go with it
    get("account/oauth2/remove/v1") { call ->
        Db.remove("accounts") { it.str("id") == call.user.str("id") }
        Db.endSession(call.token)
        EMPTY
    },
    get("worker/app/mine/verify/get/v1") { call ->
        val user = call.user
        val info = Db.byId("labourInfos", user.str("id")) ?: throw ApiError(CODE_PARAM, "暂无劳务信息")
        info.deepCopy().apply {
            remove("id")
            addProperty("name", user.str("idName"))
            addProperty("phone", user.str("phone"))
            add("gender", user.get("gender"))
            addProperty("genderText", if (user.get("gender")?.asInt == 1) "男" else "女")
            addProperty("educationText", EDUCATIONS[get("education").asInt])
        }
    },
    post("worker/app/mine/edit/v1") { call ->
        val info = Db.byId("labourInfos", call.user.str("id")) ?: throw ApiError(CODE_PARAM, "暂无劳务信息")
        val education = call.param("education")?.toIntOrNull()
        if (call.param("education") != null && education !in EDUCATIONS.indices) throw ApiError(CODE_PARAM, "学历不正确")
        education?.let { info.addProperty("education", it) }
        call.param("martitalStatus")?.let { info.addProperty("martitalStatus", it.toInt()) }
        EMPTY
    },
    // the request names no page: all of the user's certificates are its one page
    get("worker/app/certificate/list/v1") { call ->
        onePage(Db.table("certificates").filter { it.str("userId") == call.user.str("id") }.map { certificate(it) })
    },
    post("worker/app/certificate/add/v1") { call ->
        Db.add("certificates", JsonObject().apply {
            addProperty("id", "cert-" + UUID.randomUUID().toString().take(8))
            addProperty("userId", call.user.str("id"))
            addProperty("certificateName", certificateField(call, "certificateName", "证书名称"))
            addProperty("certificateNo", certificateField(call, "certificateNo", "证书编号"))
        })
        EMPTY
    },
    post("worker/app/certificate/edit/v1") { call ->
        val row = ownCertificate(call, call.require("id"))
        val name = certificateField(call, "certificateName", "证书名称")
        row.addProperty("certificateNo", certificateField(call, "certificateNo", "证书编号"))
        row.addProperty("certificateName", name)
        EMPTY
    },
    get("worker/app/certificate/remove/v1") { call ->
        val id = ownCertificate(call, call.require("id")).str("id")
        Db.remove("certificates") { it.str("id") == id }
        EMPTY
    },
    // the teams the user works in, with their projects; the request names no page: one page
    get("worker/mine/project/get/v1") { call ->
        val userId = call.require("userId")
        onePage(Db.table("teamMembers").filter { it.str("userId") == userId }.map { member ->
            val project = Db.byId("projects", member.str("projectId"))
            fields(member, "teamId", "teamName", "projectId", "boss").apply {
                addProperty("projectName", project?.str("name"))
                addProperty("companyId", project?.str("companyId"))
                addProperty("companyName", Db.byId("companies", project?.str("companyId"))?.str("name"))
                addProperty("logoUrl", "")
            }
        })
    },
    // the user's admin type in the project (1, 2: a manager; 3: none)
    post("organization/app/project/admin/getByProjectUserId/v1") { call ->
        val projectId = call.require("projectId")
        val userId = call.require("userId")
        val row = Db.table("projectAdmins").firstOrNull { it.str("projectId") == projectId && it.str("userId") == userId }
        mapOf("projectId" to projectId, "userId" to userId, "type" to (row?.get("type")?.asInt ?: 3))
    },
    // company switches have no projectId; project switches are grouped by their project
    get("contract/supervise/config/get/v1") { call ->
        val rows = Db.table("superviseConfigs").filter { it.str("userId") == call.user.str("id") }
        mapOf(
            "companyConfig" to rows.filter { it.str("projectId") == null }.map { fields(it, "code", "companyId", "state", "title") },
            "projectConfig" to rows.filter { it.str("projectId") != null }.groupBy { it.str("projectId") }.map { (projectId, biz) ->
                val name = Db.byId("projects", projectId)?.str("name")
                mapOf("projectId" to projectId, "projectName" to name, "bizList" to biz.map {
                    fields(it, "code", "companyId", "projectId", "state", "title").apply { addProperty("projectName", name) }
                })
            }
        )
    },
    post("contract/supervise/config/edit/v1") { call ->
        val code = call.require("code")
        val projectId = call.param("projectId")
        val state = call.require("state")
        if (state != "0" && state != "1") throw ApiError(CODE_PARAM, "状态不正确")
        val row = Db.table("superviseConfigs").firstOrNull {
            it.str("userId") == call.user.str("id") && it.str("code") == code && it.str("projectId") == projectId
        } ?: throw ApiError(CODE_PARAM, "监管配置不存在")
        row.addProperty("state", state.toInt())
        EMPTY
    },
)

/** One page of rows as PageResp reads it (pages count from 1). */
private fun page(rows: List<Any>, curPage: Int, pageSize: Int): Map<String, Any> = mapOf(
    "list" to rows.drop((curPage - 1) * pageSize).take(pageSize),
    "curPage" to curPage,
    "pageCount" to (rows.size + pageSize - 1) / pageSize
)

private fun onePage(rows: List<Any>) = page(rows, 1, rows.size.coerceAtLeast(1))

private fun certificate(row: JsonObject) = fields(row, "certificateName", "certificateNo", "trainingAddress", "trainingStartDate", "trainingEndDate").apply {
    addProperty("certificateId", row.str("id"))
    addProperty("baseId", row.str("userId"))
}

private fun certificateField(call: Call, name: String, label: String): String =
    call.param(name)?.trim()?.takeIf { it.isNotEmpty() } ?: throw ApiError(CODE_PARAM, "${label}不能为空")

private fun ownCertificate(call: Call, id: String): JsonObject =
    Db.byId("certificates", id)?.takeIf { it.str("userId") == call.user.str("id") } ?: throw ApiError(CODE_PARAM, "证书不存在")
