package com.galsavik.jmmediasdk

/**
 * Options passed when creating a [JMMediaEngine].
 */
class JMMediaOptions(var user: UserType = UserType.OTT)
