/*
 * Stand-in for Koin 1.0's module DSL, which no registry serves: builds a koin-core module.
 */
package org.koin.dsl.module

import org.koin.core.module.Module
import org.koin.dsl.ModuleDeclaration
import org.koin.dsl.module as koinModule

fun module(declaration: ModuleDeclaration): Module = koinModule(moduleDeclaration = declaration)
