// Part of the backend stand-in (see BackendServer.kt): companies and projects.
package server

val organizationRoutes = listOf(
    // the companies and projects the user belongs to (chosen from after login)
    get("organization/app/jurisdiction/listCompanyProject/v1") { call ->
        mapOf(
            "companyList" to Db.refs(call.user, "companyIds", "companies").map { fields(it, "id", "name", "tenantId") },
            "projectList" to Db.refs(call.user, "projectIds", "projects")
                .map { fields(it, "id", "companyId", "name", "fullName", "tenantId") }
        )
    },
)
