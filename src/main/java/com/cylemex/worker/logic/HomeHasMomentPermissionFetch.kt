/*
 * Suspending MainRepository extension that returns the moment-permission response from
 * appNetwork.fetchHasMomentPermission, which takes no parameters.
 */
package com.cylemex.worker.logic

import com.cylemex.worker.logic.model.bean.MomentPermissionRespeBean

internal suspend fun MainRepository.homeHasMomentPermissionFetch(): MomentPermissionRespeBean =
    appNetwork.fetchHasMomentPermission()
