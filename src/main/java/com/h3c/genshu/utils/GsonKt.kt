/*
 * Kotlin extensions on Gson that parse a JSON string or element into one object of the reified
 * type T, or into a list of T. They report failures by printing the stack trace and returning null
 * rather than throwing. The list variants accept a JSON array or a single object, and wrap a
 * single object in a one-element list.
 */
package com.h3c.genshu.utils

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonParser

/**
 * Because T::class.java carries no type arguments, a generic T such as List<Foo> is parsed without
 * its element type.
 */
inline fun <reified T> Gson.toT(jsonData:String) :T?{
    return try {
        fromJson(jsonData,T::class.java)
    }catch (e:Exception){
        e.printStackTrace()
        null
    }
}

inline fun <reified T> Gson.toT(jsonElement: JsonElement): T?{
    return try {
        fromJson(jsonElement,T::class.java)
    }catch (e:Exception){
        e.printStackTrace()
        null
    }
}

inline fun <reified T> Gson.toList(jsonData: String):List<T>?{
    try {
        val jsonEle = JsonParser().parse(jsonData) ?: return null
        return when {
            jsonEle.isJsonArray -> {
                val dataList = jsonEle as JsonArray
                val list = mutableListOf<T>()
                // If any element fails to parse, model is null and model!! throws, so the outer
                // catch makes the whole call return null rather than a partial list; for example,
                // an array of one good and one bad object gives null.
                dataList.forEach {
                    val model = try {
                        fromJson(it,T::class.java)
                    }catch (e:Exception){
                        e.printStackTrace()
                        null
                    }
                    list.add(model!!)
                }
                list
            }
            jsonEle.isJsonObject -> {
                val model = try {
                    fromJson(jsonEle,T::class.java)
                }catch (e:Exception){
                    e.printStackTrace()
                    null
                }
                listOf(model!!)
            }
            else -> {
                null
            }
        }
    }catch (ex:Exception){
        ex.printStackTrace()
    }
    return null
}

inline fun <reified T> Gson.toList(jsonElement: JsonElement?):List<T>?{
    try {
        // Uses the same branching as the string overload, without the parse step; a null element
        // returns null.
        return if (jsonElement != null){
            when {
                jsonElement.isJsonArray -> {
                    val dataList = jsonElement as JsonArray
                    val list = mutableListOf<T>()
                    dataList.forEach {
                        val model = try {
                            fromJson(it,T::class.java)
                        }catch (e:Exception){
                            e.printStackTrace()
                            null
                        }
                        list.add(model!!)
                    }
                    list
                }
                jsonElement.isJsonObject -> {
                    val model = try {
                        fromJson(jsonElement,T::class.java)
                    }catch (e:Exception){
                        e.printStackTrace()
                        null
                    }
                    listOf(model!!)
                }
                else -> {
                    null
                }
            }
        }else{
            null
        }
    }catch (ex:Exception){
        ex.printStackTrace()
    }
    return null
}
