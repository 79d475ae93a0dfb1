/*
 * Stand-in for DataFixerUpper's Dynamic, which no registry serves: a value in some storage format
 * together with the DynamicOps that read it. A missing value (from get on an absent key) reads as
 * an empty map or as the given default string.
 */
package com.mojang.datafixers;

import com.mojang.datafixers.types.DynamicOps;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;

import javax.annotation.Nullable;

public class Dynamic<T> {

   private final DynamicOps<T> ops;
   @Nullable
   private final T value;

   public Dynamic(DynamicOps<T> ops, @Nullable T value) {
      this.ops = ops;
      this.value = value;
   }

   public DynamicOps<T> getOps() {
      return this.ops;
   }

   public Optional<T> getElement(String key) {
      return this.asMapValues().map(map -> map.get(this.ops.createString(key)));
   }

   public Dynamic<T> get(String key) {
      return new Dynamic<>(this.ops, this.getElement(key).orElse(null));
   }

   public <K, V> Map<K, V> asMap(Function<Dynamic<T>, K> keyReader, Function<Dynamic<T>, V> valueReader) {
      Map<K, V> result = new LinkedHashMap<>();
      this.asMapValues().ifPresent(map -> map.forEach((key, value) -> result.put(keyReader.apply(new Dynamic<>(this.ops, key)), valueReader.apply(new Dynamic<>(this.ops, value)))));
      return result;
   }

   public String asString(String defaultValue) {
      return this.value == null ? defaultValue : this.ops.getStringValue(this.value).orElse(defaultValue);
   }

   private Optional<Map<T, T>> asMapValues() {
      return this.value == null ? Optional.empty() : this.ops.getMapValues(this.value);
   }

   @Override
   public String toString() {
      return String.valueOf(this.value);
   }
}
