/*
 * Intent extra keys and a request code shared by the work screens; the keys match those that the
 * search screen's launch uses.
 */
package com.cylemex.worker.ui.work

object WorkConstant {
    const val ARG_PROJECT_ID = "ProjectId"

    const val ARG_TEAM_ID = "TeamId"

    const val ARG_WORKER_ID = "WorkerId"

    const val ARG_MONTN = "Month"

    const val ARG_BANK_CARD_NUM = "BankCardNum"

    const val ARG_SUBENTRY_LIST = "SubentryList"


    const val ACTION_ADD_SUBENTRY_REQ_CODE = 1001
}
