// Part of the backend stand-in (see BackendServer.kt): what the React Native modules call themselves
// (the projects the user may open a resource in, by the "resourceGrants" table).
package server

val reactRoutes = listOf(
    // the user's projects granted the resource code (e.g. project_datacenter)
    get("auth/app/resource/getProjectByResCode") { call ->
        val code = call.require("code")
        val granted = Db.table("resourceGrants").filter { it.str("userId") == call.user.str("id") && it.str("code") == code }.map { it.str("projectId") }
        Db.refs(call.user, "projectIds", "projects").filter { it.str("id") in granted }
            .map { fields(it, "id", "name", "companyId", "fullName", "tenantId", "managementType", "projectLeader", "leaderPhone") }
    },
)
