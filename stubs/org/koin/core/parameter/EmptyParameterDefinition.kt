/*
 * Stand-in for Koin 1.0's empty parameter definition, which no registry serves.
 */
package org.koin.core.parameter

fun emptyParameterDefinition(): ParametersDefinition = { emptyParametersHolder() }
