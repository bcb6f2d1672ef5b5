package com.vallelia.jio.jiosdk.di

import com.vallelia.jio.jiosdk.database.IDBController
import com.vallelia.jio.jiosdk.environment.NativeEnvironment
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * override = true lets these definitions replace earlier ones of the same type.
 */
val applicationModule: Module = module(override = true) {
    // The passed controller parameter is not used; a new controller is built from the Context
    factory<IDBController> { (controller: IDBController) ->
        NativeEnvironment().getDBController(get())
    }
}
