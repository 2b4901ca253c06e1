package net

/** The body of a finished request. */
class ResponseData(val content: String)
