/*
 * Abstract base with no members, for API classes to extend.
 */
package com.lorderel.api;

public abstract class BaseApi {
}
