package com.cylemex.worker.provider.model

/**
 * The login token that the server issues with the account.
 */
data class AccessToken(val value: String)
