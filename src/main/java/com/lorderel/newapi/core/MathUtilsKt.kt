/*
 * Adds an extension that ORs all integers of a set together, exposed to Java as MathUtilsKt.
 */
@file:JvmName("MathUtilsKt")

package com.lorderel.newapi.core

/**
 * For example, {1, 4} gives 5; an empty set makes reduce throw UnsupportedOperationException.
 */
fun Set<Int>.getBitwiseOr(): Int = reduce { i, j -> i or j }
