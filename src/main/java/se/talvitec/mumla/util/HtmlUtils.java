package se.talvitec.mumla.util;

import android.text.TextUtils;

import java.net.URI;

public class HtmlUtils {

    /**
     * Extracts the hostname from a HTML link.
     * @param href the link
     * @return the hostname, or null if the link could not be parsed.
     */
    public static String getHostnameFromLink(String href) {
        // Check if URI contains a protocol
        if (href.contains("://")) {
            // The "://" check keeps relative links and scheme-less strings from reaching the
            // parser; a string such as "example.com/path" would parse with a null host anyway.
            try {
                // Try to parse URI
                URI uri = URI.create(href);
                // Return the hostname if it is valid
                if (!TextUtils.isEmpty(uri.getHost())) {
                    return uri.getHost();
                }
            } catch (IllegalArgumentException e) {
                // URI could not be parsed
            }
        }
        // Reached for links without a scheme, links that fail to parse, and links whose host is
        // empty.
        return null;
    }
}
