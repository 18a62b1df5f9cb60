package com.zalsalin.customer.bean

/**
 * One submitted feedback from /vip/problemFeedbackList. issuesId 20 = ad complaint, 21 = product
 * feedback; status 0 = received, not yet answered; imgUrl is the attached picture.
 */
data class CustomerResult(
    val id: Long = 0L,
    val issuesId: Long = 0L,
    val content: String = "",
    val contact: String? = null,
    val email: String? = null,
    val imgUrl: String? = null,
    val status: Int = 0,
    val createTime: Long = 0L,
)
