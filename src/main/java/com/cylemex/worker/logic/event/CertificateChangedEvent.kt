package com.cylemex.worker.logic.event

/**
 * 数字证书变更的时候发布
 */
class CertificateChangedEvent
