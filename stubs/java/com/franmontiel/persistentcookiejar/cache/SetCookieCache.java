// Stand-in for PersistentCookieJar's SetCookieCache (com.github.franmontiel:PersistentCookieJar, not served):
// in-memory cookies, one per identity.
package com.franmontiel.persistentcookiejar.cache;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import okhttp3.Cookie;

/**
 * Unlike the library's cache, this one has no clear() method.
 */
public class SetCookieCache implements CookieCache {
    private final Map<String, Cookie> cookies = new LinkedHashMap<>();

    @Override
    public void addAll(Collection<Cookie> newCookies) {
        for (Cookie c : newCookies) cookies.put(PersistentCookieJar.identity(c), c);
    }

    @Override
    public Iterator<Cookie> iterator() {
        return cookies.values().iterator();
    }
}
