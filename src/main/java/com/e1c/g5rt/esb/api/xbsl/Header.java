/*
 * Holds a message header as a map of raw keys and tracks which keys have been put or removed.
 * Callers from XBSL use plain names. A well-known slot name, or an alias of one, resolves to the
 * real well-known key, and any other name is stored with the G5_ prefix. Passing raw=true skips
 * both this mapping and the read-only check. Each put moves its key into the updated set and out
 * of the removed set, and each remove does the reverse, so a key sits in at most one of them.
 */
package com.e1c.g5rt.esb.api.xbsl;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.esb.api.ArgumentChecker;
import com.e1c.g5rt.esb.api.header.WellknownSlots;
import com.e1c.g5rt.esb.api.xbsl.exception.HeaderNotFoundException;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Заголовок сообщения.
 */
public class Header {
    /** Значение префикса, используемого с параметрами пользователя в заголовке. */
    public static final String PREFIX = "G5_";

    /**
     * Keys are stored in raw form: well-known slot names as they are, and user keys with PREFIX.
     */
    private final Map<String, Object> map;

    /**
     * Снимает префикс с пользовательского ключа; прочие ключи возвращаются как есть.
     */
    public static String unmaskHeader(String key) {
        // For example, "G5_Order" gives "Order", while a well-known key, which has no prefix,
        // comes back unchanged.
        return isMaskedHeader(key) ? key.substring(PREFIX.length()) : key;
    }

    /**
     * Добавляет к ключу префикс пользовательского параметра.
     */
    public static String maskHeader(String key) {
        return PREFIX + key;
    }

    public static boolean isMaskedHeader(String key) {
        return key.startsWith(PREFIX);
    }

    public Header(Map<String, Object> header) {
        // Copies the given map, so later changes to it do not reach this header; change tracking
        // starts out empty.
        map = new HashMap<>(header);
        updatedParameters = new HashSet<>();
        removedParameters = new HashSet<>();
    }

    /**
     * Duplicates the map and both tracking sets, so edits on the copy leave the source header's
     * keys untouched, although the values themselves are shared.
     */
    public Header(Header header) {
        map = new HashMap<>(header.map);
        updatedParameters = new HashSet<>(header.updatedParameters);
        removedParameters = new HashSet<>(header.removedParameters);
    }

    public int size() {
        return map.size();
    }

    public boolean isEmpty() {
        return map.isEmpty();
    }

    public boolean containsKey(String key) {
        // Resolves the name the same way a non-raw get does, so containsKey("Order") checks for
        // "G5_Order".
        return map.containsKey(wellknownOrMaskedHeader(key));
    }

    @Nullable
    public Object get(String key, boolean raw) {
        // A raw lookup returns null for a missing key instead of throwing.
        if (raw) {
            return map.get(key);
        }

        var usrKey = wellknownOrMaskedHeader(key);
        // The code tests containsKey instead of checking the result for null because a key may
        // hold a null value. Only an absent key throws, and the exception reports the caller's
        // unresolved name.
        if (!map.containsKey(usrKey)) {
            throw new HeaderNotFoundException(key);
        }
        return map.get(usrKey);
    }

    public Object put(String key, @Nullable Object value, boolean raw) {
        ArgumentChecker.checkNotNull(key, "name");

        var usrKey = key;

        if (!raw) {
            // Read-only well-known keys cannot be set through a non-raw put, whether the caller
            // uses the real name or an alias; a raw put bypasses this check.
            if (isParameterChangeNotSupported(key)) {
                throw new UnsupportedModificationException(key);
            }

            usrKey = wellknownOrMaskedHeader(key);
        }

        var oldParam = map.put(usrKey, value);
        // Keeps the tracking sets disjoint, so a key that is removed and then put again counts
        // only as updated.
        removedParameters.remove(usrKey);
        updatedParameters.add(usrKey);
        return oldParam;
    }

    public void putAll(Map<String, Object> otherMap, boolean raw) {
        for (var entry : otherMap.entrySet()) {
            // For example, if otherMap holds both a real well-known key and its alias, the entry
            // under the real key is skipped and only the alias value is put. In non-raw mode that
            // alias then resolves to the same real key.
            var alias = WellknownSlots.REAL_TO_ALIAS.get(entry.getKey());
            if (alias != null && otherMap.containsKey(alias)) {
                // Если в otherMap есть и реальный ключ, и его псевдоним, записывается только псевдоним:
                // реальный ключ пропускаем.
                continue;
            }
            put(entry.getKey(), entry.getValue(), raw);
        }
    }

    public Object remove(String key, boolean raw) {
        ArgumentChecker.checkNotNull(key, "name");

        String usrKey = key;

        if (!raw) {
            if (isParameterChangeNotSupported(key)) {
                throw new UnsupportedModificationException(key);
            }

            usrKey = wellknownOrMaskedHeader(key);
        }

        var oldParam = map.remove(usrKey);
        // Mirrors put: the key leaves the updated set and joins the removed set even if it was
        // absent from the map.
        updatedParameters.remove(usrKey);
        removedParameters.add(usrKey);
        return oldParam;
    }

    public Set<String> keySet() {
        return map.keySet();
    }

    /**
     * Возвращает множество ключей заголовка в формате вызываемым из xbsl.
     */
    public Set<String> getUnmaskedKeys() {
        // Only visible keys are listed, with the prefix stripped, and names that become equal
        // after unmasking collapse into a single set entry.
        return  map.keySet().stream()
                .filter(s -> WellknownSlots.SET.contains(s) || isMaskedHeader(s))
                .map(Header::unmaskHeader)
                .collect(Collectors.toSet());
    }


    private static boolean isHeaderVisible(String key) {
        return WellknownSlots.SET.contains(key) || isMaskedHeader(key);
    }

    /**
     * @return немодифицируемое отображение заголовка.
     */
    public Map<String, Object> asMap() {
        // A read-only view over the live map, so later puts and removes show through it.
        return Collections.unmodifiableMap(map);
    }

    /**
     * Возвращает отображение всех видимых ключей заголовка в формате вызываемым из xbsl.
     */
    public Map<String, Object> asUnmaskedVisibleMap() {
        var unmaskedParameters = new HashMap<String, Object>();
        for (var entry : map.entrySet()) {
            if (isHeaderVisible(entry.getKey())) {
                unmaskedParameters.put(unmaskHeader(entry.getKey()), entry.getValue());
            }
        }
        return unmaskedParameters;
    }

    /**
     * Возвращает отображение видимых ключей заголовка в формате пользовательских и известных ключей.
     */
    public Map<String, Object> asMaskedVisibleMap() {
        var maskedParameters = new HashMap<String, Object>();
        for (var entry : map.entrySet()) {
            if (isHeaderVisible(entry.getKey())) {
                maskedParameters.put(entry.getKey(), entry.getValue());
            }
        }
        return maskedParameters;
    }


    /**
     * Raw keys put since construction, or inherited from a copied header, that have not been
     * removed since.
     */
    private final Set<String> updatedParameters;

    /**
     * Возвращает множество изменённых ключей заголовка.
     */
    public Set<String> getUpdatedParameters() {
        return Collections.unmodifiableSet(updatedParameters);
    }

    private final Set<String> removedParameters;

    /**
     * Возвращает множество удалённых ключей заголовка.
     */
    public Set<String> getRemovedParameters() {
        return Collections.unmodifiableSet(removedParameters);
    }

    /**
     * @return - переданный ключ для известных заголовков, либо маскированый переданный ключ.
     */
    private static String wellknownOrMaskedHeader(String key) {
        // For example, a well-known name is returned as it is, an alias is replaced by its real
        // key when that key is well-known, and any other name such as "Order" becomes "G5_Order".
        if (WellknownSlots.SET.contains(key)) {
            return key;
        }

        var otherKey = WellknownSlots.ALIAS_TO_REAL.get(key);
        if (otherKey != null && WellknownSlots.SET.contains(otherKey)) {
            return otherKey;
        }

        return maskHeader(key);
    }

    private static boolean isParameterChangeNotSupported(String key) {
        var otherKey = WellknownSlots.ALIAS_TO_REAL.get(key);
        // An alias is looked up as its real key, so read-only status follows the real slot
        // whichever name is used.
        return WellknownSlots.READONLY.contains(otherKey != null ? otherKey : key);
    }
}
