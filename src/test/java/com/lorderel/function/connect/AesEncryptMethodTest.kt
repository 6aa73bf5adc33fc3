package com.lorderel.function.connect

import com.lorderel.function.utils.Utils
import java.net.URLEncoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The actionfun encoding: what is encoded decodes back, the log shows the plain request, and text that is not an encoding gives null. */
class AesEncryptMethodTest {
    @Test
    fun anEncodedQueryDecodesBackAndTheLogShowsItPlain() {
        val query = "action=recommendkey&keyword=工程師&ditto=1"
        val encoded = AesEncryptMethod.AES_Encode(query)

        assertNotEquals(query, encoded)
        assertEquals(query, AesEncryptMethod.AES_Decode(encoded))
        val body = "actionfun=" + URLEncoder.encode(encoded, "UTF-8") + "&agent=a"
        assertEquals(query, Utils.getOriginRequest(body))
    }

    @Test
    fun textThatIsNotAnEncodingDecodesToNull() {
        assertNull(AesEncryptMethod.AES_Decode("{\"plain\":\"json\"}"))
    }
}
