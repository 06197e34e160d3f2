package com.dravovia.app.core.extensions

/*
    This extension property prevents missing "when" clauses
 */
val <T : Any?> T.exhaustive: T
    get() = this
