/*
 * Holds the current company, project, post, identity and tenant id in memory and mirrors each one
 * to preferences through PrefUtil, as JSON for objects and a plain string for the tenant id. The
 * getCurrent getters read stored preferences when the in-memory field is null, so values survive a
 * process restart. Setters write memory and storage together. Company and project changes can be
 * pushed to registered lambdas when the caller asks. The clear methods blank memory and storage,
 * and clearIdentityInfoLocalAndMemory runs all four of them.
 */
package com.cylemex.worker.logic.model

import com.cylemex.android.common.extension.toJson
import com.cylemex.worker.logic.model.bean.Identity
import com.cylemex.worker.logic.model.bean.PostInfo
import com.cylemex.worker.logic.model.bean.SimpleCompanyInfo
import com.cylemex.worker.logic.model.bean.SimpleProjectInfo
import com.cylemex.worker.logic.model.bean.WorkbenchSection
import com.cylemex.worker.utils.PrefUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object WorkInfoManager {
    /**
     * These menu lists are only held here; nothing in this object saves them or reads them.
     */
    var mCompanyMenus: List<WorkbenchSection>? = null
    var mProjectMenus: List<WorkbenchSection>? = null
    var mAllMenus: List<WorkbenchSection>? = null
    private const val KEY_PROJECT_INFO = "projectInfo"
    private const val KEY_POST_INFO = "postInfo"
    private const val KEY_COMPANY_INFO = "companyInfo"
    private const val KEY_IDENTITY = "identity"
    private const val KEY_TENANT_ID = "tenantId"
    private var projectInfo: SimpleProjectInfo? = null
    private var companyInfo: SimpleCompanyInfo? = null
    private var postInfo: PostInfo? = null
    private var tenantId: String? = null
    private var identity: Identity? = null
    private var identityStr = "COMPANY"
    /**
     * Listeners live in plain lists, so adding the same lambda twice means it is called twice.
     * Removal only works when the caller passes the same lambda instance it added.
     */
    private val onProjectInfoChangeListener = arrayListOf<(SimpleProjectInfo?) -> Unit>()
    private val onCompanyInfoChangeListener = arrayListOf<(SimpleCompanyInfo?) -> Unit>()

    fun addOnProjectInfoChangeListener(func: (SimpleProjectInfo?) -> Unit) {
        onProjectInfoChangeListener.add(func)
    }

    fun removeOnProjectInfoChangeListener(func: (SimpleProjectInfo?) -> Unit) {
        onProjectInfoChangeListener.remove(func)
    }

    fun addOnCompanyInfoChangeListener(func: (SimpleCompanyInfo?) -> Unit) {
        onCompanyInfoChangeListener.add(func)
    }

    fun removeOnCompanyInfoChangeListener(func: (SimpleCompanyInfo?) -> Unit) {
        onCompanyInfoChangeListener.remove(func)
    }

    fun getCurrentProjectInfo(): SimpleProjectInfo? {
        // If storage is empty the field stays null, so every call reads preferences again until a
        // value is set.
        if (projectInfo == null) {
            projectInfo = getProjectInfoFromSp()
        }
        return projectInfo
    }

    fun getCurrentCompanyInfo(): SimpleCompanyInfo? {
        if (companyInfo == null) {
            companyInfo = getCompanyInfoFromSp()
        }
        return companyInfo
    }

    fun getCurrentPostInfo(): PostInfo? {
        if (postInfo == null) {
            postInfo = getPostInfoFromSp()
        }
        return postInfo
    }

    /**
     * 设置当前项目并保存，shouldNotify 为 true 时回调项目变更监听
     */
    fun setCurrentProjectInfo(newProjectInfo: SimpleProjectInfo?, shouldNotify: Boolean = false) {
        // A null project is stored as an empty string, which later loads read back as null.
        // Listeners run synchronously, in the order they were registered.
        projectInfo = newProjectInfo
        saveProjectInfo2Sp(newProjectInfo)
        if (shouldNotify) {
            onProjectInfoChangeListener.forEach { it.invoke(newProjectInfo) }
        }
    }

    fun setCurrentPostInfo(newPostInfo: PostInfo?) {
        postInfo = newPostInfo
        savePostInfo2Sp(newPostInfo)
    }

    /**
     * 设置当前公司及租户并保存，shouldNotify 为 true 时回调公司变更监听
     */
    fun setCurrentCompanyInfo(newCompanyInfo: SimpleCompanyInfo?, shouldNotify: Boolean = false) {
        // The tenant id is updated even for a null company. For example, passing null sets the
        // tenant id to null and stores "", but leaves companyInfo unchanged and notifies no one.
        setCurrentTenantId(newCompanyInfo?.tenantId)
        newCompanyInfo?.also { ncInfo ->
            companyInfo = ncInfo
            saveCompanyInfo2Sp(ncInfo)
            if (shouldNotify) {
                onCompanyInfoChangeListener.forEach { it.invoke(ncInfo) }
            }
        }
    }

    /**
     * Unlike setCurrentCompanyInfo, this leaves the tenant id alone and never notifies listeners.
     * A null argument does nothing.
     */
    fun setCompanyInfo(newCompanyInfo: SimpleCompanyInfo?) {
        newCompanyInfo?.also { ncInfo ->
            companyInfo = ncInfo
            saveCompanyInfo2Sp(ncInfo)
        }
    }

    fun getCompanyId(): String? {
        return getCurrentCompanyInfo()?.id
    }

    fun getCompanyName(): String? {
        return getCurrentCompanyInfo()?.name
    }

    fun getProjectId(): String? {
        return getCurrentProjectInfo()?.id
    }

    fun getProjectName(): String? {
        return getCurrentProjectInfo()?.name
    }

    fun getProjectShortName(): String? {
        return getCurrentProjectInfo()?.run {
            // Returns fullName unless it is null or "", in which case it returns name. For
            // example, fullName "" and name "A" give "A".
            if (fullName.isNullOrEmpty()) name else fullName
        }
    }

    fun getCurrentTenantId(): String? {
        if (tenantId == null) {
            tenantId = getTenantIdFromSp()
        }
        return tenantId
    }

    fun setCurrentTenantId(tenantId: String?) {
        this.tenantId = tenantId
        // A null tenant id is stored as an empty string rather than removed.
        this.tenantId?.also {
            saveTenantId2Sp(it)
        } ?: saveTenantId2Sp("")
    }

    fun getCurrentIdentify(): Identity? {
        if (identity == null) {
            identity = getIdentityFromSp()
        }
        return identity
    }

    fun isClearBagBoss(): Boolean {
        // This reads only the in-memory field and never loads from preferences. It is false until
        // getCurrentIdentify, hasDefaultIdentify or setCurrentIdentity has filled identity.
        return identity?.let {
            it.type == "BOSS"
        } ?: false
    }

    fun setCurrentIdentity(identity: Identity) {
        this.identity = identity
        // The identity's tenant id replaces any tenant id set earlier through
        // setCurrentCompanyInfo.
        tenantId = identity.tenantId
        saveTenantId2Sp(identity.tenantId)
        saveIdentity2Sp(identity)
    }

    fun setCurrentIdentity(identity: String) {
        this.identityStr = identity
    }

    /**
     * Looks only at the in-memory postInfo. Type 1 gives "COMPANY", and any other type or a null
     * postInfo gives "PROJECT".
     */
    fun getCurrentIdentityStr(): String = if (postInfo?.type == 1) "COMPANY" else "PROJECT"

    private fun saveIdentity2Sp(identity: Identity?) {
        identity?.also {
            PrefUtil.setValue(KEY_IDENTITY, it.toJson())
        } ?: PrefUtil.setValue(KEY_IDENTITY, "")
    }

    private fun saveTenantId2Sp(tenantId: String?) {
        PrefUtil.setValue(KEY_TENANT_ID, tenantId)
    }

    private fun saveCompanyInfo2Sp(companyInfo: SimpleCompanyInfo?) {
        companyInfo?.also {
            PrefUtil.setValue(KEY_COMPANY_INFO, it.toJson())
        } ?: PrefUtil.setValue(KEY_COMPANY_INFO, "")
    }

    private fun getCompanyInfoFromSp(): SimpleCompanyInfo? {
        // An empty or null string means nothing is stored. Any other text goes to Gson, which
        // throws on malformed JSON.
        val strJson = PrefUtil.getValue(KEY_COMPANY_INFO, "")
        return if (strJson.isNullOrEmpty()) {
            null
        } else {
            Gson().fromJson<SimpleCompanyInfo>(
                strJson,
                object : TypeToken<SimpleCompanyInfo>() {}.type
            )
        }
    }

    private fun saveProjectInfo2Sp(projectInfo: SimpleProjectInfo?) {
        projectInfo?.also {
            PrefUtil.setValue(KEY_PROJECT_INFO, it.toJson())
        } ?: PrefUtil.setValue(KEY_PROJECT_INFO, "")
    }

    private fun getProjectInfoFromSp(): SimpleProjectInfo? {
        val strJson = PrefUtil.getValue(KEY_PROJECT_INFO, "")
        return if (strJson.isNullOrEmpty()) {
            null
        } else {
            Gson().fromJson<SimpleProjectInfo>(
                strJson,
                object : TypeToken<SimpleProjectInfo>() {}.type
            )
        }
    }

    private fun getIdentityFromSp(): Identity? {
        // A null from preferences becomes "", and ifEmpty then turns "" into null so the let block
        // is skipped.
        val strJson = PrefUtil.getValue(KEY_IDENTITY, "") ?: ""
        return strJson.ifEmpty { null }?.let {
            return Gson().fromJson<Identity>(
                it,
                object : TypeToken<Identity>() {}.type
            )
        }
    }

    private fun getTenantIdFromSp(): String? =
        PrefUtil.getValue(KEY_TENANT_ID, "")

    /**
     * Uses the same lazy load as getCurrentIdentify, so calling it also fills identity for
     * isClearBagBoss.
     */
    fun hasDefaultIdentify(): Boolean {
        if (identity == null) {
            identity = getIdentityFromSp()
        }
        return identity != null
    }

    private fun savePostInfo2Sp(postInfo: PostInfo?) {
        postInfo?.also {
            PrefUtil.setValue(KEY_POST_INFO, it.toJson())
        } ?: PrefUtil.setValue(KEY_POST_INFO, "")
    }

    private fun getPostInfoFromSp(): PostInfo? {
        val strJson = PrefUtil.getValue(KEY_POST_INFO, "")
        return if (strJson.isNullOrEmpty()) {
            null
        } else {
            Gson().fromJson<PostInfo>(
                strJson,
                object : TypeToken<PostInfo>() {}.type
            )
        }
    }

    fun clearCurrentCompanyInfo() {
        // Because the company argument is null, setCurrentCompanyInfo only clears the tenant id
        // here. Clearing the company therefore also clears the tenant id.
        companyInfo = null
        saveCompanyInfo2Sp(null)
        setCurrentCompanyInfo(null)
    }

    fun clearCurrentProjectInfo() {
        projectInfo = null
        // With the default shouldNotify of false, this stores "" and notifies no project
        // listeners.
        setCurrentProjectInfo(null)
    }

    fun clearCurrentPostInfo() {
        postInfo = null
        setCurrentPostInfo(null)
    }

    fun clearIdentityInfo() {
        identity = null
        saveIdentity2Sp(null)
        tenantId = null
        // Clears the field and stores "" for the tenant id.
        setCurrentTenantId(null)
    }

    fun clearIdentityInfoLocalAndMemory() {
        // Runs the identity, project, company and post clears in that order. No company or project
        // listener is called.
        clearIdentityInfo()
        clearCurrentProjectInfo()
        clearCurrentCompanyInfo()
        clearCurrentPostInfo()
    }
}
