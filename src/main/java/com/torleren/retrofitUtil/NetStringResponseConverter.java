/*
 * Converter for NetStringResult responses. It reads the body as text and parses it into a
 * JSONObject. It then creates a new instance of the declared result class with its no-argument
 * constructor and lets that instance fill itself from the JSON with Gson.
 */
package com.torleren.retrofitUtil;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.torleren.bean.result.NetStringResult;

import org.json.JSONException;
import org.json.JSONObject;

import adapter.ParseDataException;
import okhttp3.ResponseBody;
import retrofit2.Converter;

public final class NetStringResponseConverter implements Converter<ResponseBody, NetStringResult<?>> {

    public final Class<NetStringResult<?>> resultClass;
    public final Gson gson;

    public NetStringResponseConverter(Class<NetStringResult<?>> resultClass, Gson gson) {
        this.resultClass = resultClass;
        this.gson = gson;
    }

    @Override
    public NetStringResult<?> convert(@NonNull ResponseBody value) {

        // Every failure is rethrown as ParseDataException. Its message separates malformed JSON
        // from problems creating the result object.
        try {
            // string() reads the whole body into memory at once.
            String json = value.string();
            JSONObject jsonObject = new JSONObject(json);

            // newInstance needs an accessible no-argument constructor; otherwise it throws
            // IllegalAccessException or InstantiationException, which are mapped below.
            NetStringResult<?> result = resultClass.newInstance();
            if (result.requestSuccess()) {
                result.parseJson(jsonObject, gson);
            }

            return result;
        } catch (JsonParseException | JSONException e) {
            throw new ParseDataException("服务器接口返回Json格式错误", e);
        } catch (IllegalAccessException e) {
            throw new ParseDataException("无法访问类构造器", e);
        } catch (InstantiationException e) {
            throw new ParseDataException("实例化类失败", e);
        } catch (Exception e) {
            throw new ParseDataException("解析数据失败", e);
        }
    }
}
