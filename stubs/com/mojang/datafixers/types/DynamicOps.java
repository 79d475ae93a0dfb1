/*
 * Stand-in for DataFixerUpper's DynamicOps, which no registry serves: the operations that build
 * and read maps and strings in some storage format T.
 */
package com.mojang.datafixers.types;

import java.util.Map;
import java.util.Optional;

public interface DynamicOps<T> {

   T createMap(Map<T, T> map);

   T createString(String value);

   Optional<String> getStringValue(T input);

   Optional<Map<T, T>> getMapValues(T input);
}
