/*
 * Stand-in for the host's storage format: DynamicOps over plain Java strings and maps, used by the
 * example and the tests to save and load fluid states.
 */
package com.mojang.datafixers.types;

import java.util.Map;
import java.util.Optional;

public class JavaOps implements DynamicOps<Object> {

   public static final JavaOps INSTANCE = new JavaOps();

   @Override
   public Object createMap(Map<Object, Object> map) {
      return map;
   }

   @Override
   public Object createString(String value) {
      return value;
   }

   @Override
   public Optional<String> getStringValue(Object input) {
      return input instanceof String ? Optional.of((String)input) : Optional.empty();
   }

   @SuppressWarnings("unchecked")
   @Override
   public Optional<Map<Object, Object>> getMapValues(Object input) {
      return input instanceof Map ? Optional.of((Map<Object, Object>)input) : Optional.empty();
   }
}
