package com.prinevia.dept.http;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Reads {"code","data"} into BaseResponse. A JSON string in data is kept as it is, any other JSON
 * value as its JSON text, so callers parse it again with Gson or Boolean.parseBoolean.
 */
public class JsonConverterFactory extends Converter.Factory {

    public static JsonConverterFactory create() {
        return new JsonConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return (Converter<ResponseBody, BaseResponse>) body -> {
            try {
                JsonObject object = JsonParser.parseString(body.string()).getAsJsonObject();
                JsonElement data = object.get("data");
                String text = data == null || data.isJsonNull() ? null
                        : data.isJsonPrimitive() && data.getAsJsonPrimitive().isString() ? data.getAsString() : data.toString();
                return new BaseResponse(object.get("code").getAsInt(), text);
            } finally {
                body.close();
            }
        };
    }
}
