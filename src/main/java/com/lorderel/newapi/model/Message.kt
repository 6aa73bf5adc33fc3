/*
 * Declares an empty model class with no fields or members.
 */
package com.lorderel.newapi.model

class Message {
}
