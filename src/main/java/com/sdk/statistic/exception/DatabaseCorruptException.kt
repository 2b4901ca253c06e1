/*
 * Unchecked exception for a corrupt database, with or without a cause.
 */
package com.sdk.statistic.exception

class DatabaseCorruptException : RuntimeException {

    constructor() : super()

    constructor(throwable: Throwable) : super(throwable)
}
