/*
 * A subclass fixes T in its extends clause. parseJson reads that type argument by reflection, lets
 * Gson build an instance from the parsed object, and returns it wrapped in a JsonBean whose
 * getBean the caller casts back to the concrete type.
 */
package com.telsara.utils.net;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Maps a JSON object body to T, the type argument a subclass gives.
 */
public class BaseJsonParse<T> {

    /**
     * Returns null when the body is not a JSON object or does not fit T.
     */
    public JsonBean parseJson(String json){
        try {
            JsonElement element = JsonParser.parseString(json);
            if(!element.isJsonObject()){
                return null;
            }
            // Needs the runtime class to extend BaseJsonParse directly with a concrete argument.
            // For a plain new BaseJsonParse<X>() the generic superclass is Object, and this cast
            // throws a ClassCastException that the catch does not take.
            Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            return new JsonBean(new Gson().fromJson(element, type));
        }catch (JsonParseException e){
            return null;
        }
    }

    public static class JsonBean {
        private final Object bean;

        JsonBean(Object bean){
            this.bean=bean;
        }

        public Object getBean() {
            return bean;
        }

        @Override
        public String toString() {
            return "JsonBean{bean=" + bean + '}';
        }
    }
}
