/*
 * Extension helpers for null-tolerant string checks, MD5 hex digests, URL and MAC address
 * formatting, and HTML cleanup for display in a web view. Several helpers build on one another:
 * finalValue and isInvalidMacAddr rest on isNullOrEmptyOrSpace and isTextEquals. The image-link
 * helpers share ifNeedHttpHeader, which treats any link not starting with data, file, db or http
 * (ignoring case) as relative. The Jsoup-based functions parse the string, edit img elements in
 * place and return the re-serialized document. Nothing is shared between calls.
 */
package com.h3c.genshu.utils

import org.jsoup.Jsoup
import java.net.URLEncoder
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.DecimalFormat
import java.util.regex.Pattern

/**
 * 对象相等判断（两者都为null时视为相等）
 */
fun Any?.isObjectEquals(any: Any?): Boolean = if (this == null) any == null else this == any

/**
 * 字符串相等判断
 */
fun String?.isTextEquals(text: String?): Boolean = this.isObjectEquals(text)

/**
 * CharSequence 判空或去空格后判空
 */
fun <S : CharSequence> S?.isNullOrEmptyOrSpace(): Boolean = this == null || trim().isEmpty()

/**
 * @param defaultValue 当String值为空或者为空格时，给最终值赋默认值
 * @return String 最终值 (默认: "" 空字符串)
 */
fun String?.finalValue(defaultValue: String = ""): String = if (isNullOrEmptyOrSpace()) defaultValue else this!!

/**
 * String字符串包含关系判断
 * @return 是否有包含
 */
fun String?.containsContent(content: String?, ignoreCase: Boolean = true): Boolean =
    content != null && this != null && this.contains(content, ignoreCase)

/**
 * String字符串开头判断
 * @return 是否以content开头
 */
fun String?.startWithContent(content: String?, ignoreCase: Boolean = true): Boolean =
    content != null && this != null && this.startsWith(content, ignoreCase)

/**
 * String字符串MD5摘要
 */
fun String?.md5(): String {
    // A null receiver yields an empty string instead of throwing, and so does a missing MD5
    // provider in the catch below.
    if (this == null) return ""
    var digest: ByteArray? = null
    try {
        val md5 = MessageDigest.getInstance("MD5")
        md5.update(this.toByteArray(Charsets.UTF_8))
        digest = md5.digest()
    } catch (e: NoSuchAlgorithmException) {
        e.printStackTrace()
        return ""
    }

    val sb = StringBuilder()
    for (each in digest!!) {
        // Masking with 0xFF turns the signed byte into 0–255, so byte -1 becomes "ff" rather than
        // "ffffffff".
        var hex = Integer.toHexString(each.toInt() and 0xFF)
        // Values below 16, such as 0x0a, give a single digit "a" and are padded to "0a". This
        // keeps a 16-byte digest at exactly 32 hex characters.
        if (hex.length < 2) {
            hex = "0" + hex
        }
        sb.append(hex)
    }
    return sb.toString()
}

/**
 * String URL编码
 */
fun String.urlEncode(encode: String = "UTF-8"): String = URLEncoder.encode(this, encode).replace("+", "%20")

/**
 * String Mac Addr Convert 2 xxxx-xxxx-xxxx
 * @return 返回xxxx-xxxx-xxxx
 */
fun String.convert2MacAddr(): String = if (length == 12) this.chunked(4).joinToString("-") else this

/**
 * 校验Mac地址是否符合xxxx-xxxx-xxxx
 */
fun String.isMatchedMacAddr(): Boolean = Pattern.matches("^([0-9a-fA-F]{4})((\\-[0-9a-fA-F]{4}){2})$", this)

/**
 * 判断mac地址是否无效
 * @return Boolean 返回结果 true 无效Mac地址
 */
fun String?.isInvalidMacAddr(): Boolean = isNullOrEmptyOrSpace() || isTextEquals("0000-0000-0000")

/**
 * 为相对图片链接拼接完整地址
 */
fun String.appendHttps(): String {
    // Example: "img/abc.png" has no recognised prefix, so only "abc.png" after the last slash is
    // kept and appended to the fixed chart base. A link with no slash is kept whole, because
    // lastIndexOf gives -1 and +1 gives 0.
    if (ifNeedHttpHeader()) {
        val imgId = this.subSequence(this.lastIndexOf('/') + 1, this.length)
        return "http://charts.example/chart/" + imgId
    } else {
        return this
    }
}

/**
 * 判断链接是否需要添加http头
 * @return Boolean true 需要添加
 */
fun String.ifNeedHttpHeader() =
        !this.startWithContent("data")
                && !this.startWithContent("file")
                && !this.startWithContent("db")
                && !this.startWithContent("http")

/**
 * 按需拼入CSS样式，并将\r\n替换为</br>
 */
fun String.appendCssCommonStyle(enableCssCommonStyle: Boolean): String =
        if (enableCssCommonStyle) {
            "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1, maximum-scale=1.0," +
                    " user-scalable=no\"><style>" +
                    "body {line-height:30px;word-wrap:break-word;padding:4px 12px 4px 12px;}" +
                    " table {font-size:12px;} thead {font-size:12px;} tbody {font-size:12px;}" +
                    " td {padding:3px;} img {max-width:100% !important;height:auto !important;padding:10px 0px 10px 0px;}" +
                    " pre {font-size:12px;line-height:16px;font-family:Courier New,Arial;" +
                    "border:1px solid #ddd;border-left:5px solid #6CE26C;background:#f6f6f6;padding:5px;}</style>" +
                    this.replace("\r\n", "</br>")
        } else {
            // Only CRLF pairs become line breaks; a lone \n or \r is left as it is.
            this.replace("\r\n", "</br>")
        }

/**
 * 移除HTML标签并替换转义字符
 */
fun String.removeHtmlTagsOrReplaceEncodedChars(): String =
        this.replace("<script[^>]*?>[\\s\\S]*?<\\/script>".toRegex(), "")
                .replace("<style[^>]*?>[\\s\\S]*?<\\/style>".toRegex(), "")
                .replace("<[^>]+>".toRegex(), "").trim()
                .replace("&nbsp;", "")
                .replace("&lt;", "<")
                .replace("&gt;", ">")
                .replace("&quot;", "\"")
                .replace("&apos;", "'")
                .replace("&amp;", "&")

/**
 * 按需拼入CSS样式，并为HTML中的相对图片链接拼接完整地址
 * @return HTML
 */
fun String.appendHttpsOrCommonStyleWithJsoup(enableCssCommonStyle: Boolean = true): String {
    // The style and line breaks are applied before parsing, so the injected meta and style tags
    // become part of the parsed document.
    val html = this.appendCssCommonStyle(enableCssCommonStyle)
    val doc = Jsoup.parse(html)
    val links = doc.select("img")
    if (!links.isListEmpty()) {
        links.forEach {
            it.apply {
                val link = this.attr("src")
                // Jsoup returns an empty string for a missing src. That matches no prefix, so such
                // an image is also pointed at the chart base with an empty id.
                if (!link.startWithContent("file") && link.ifNeedHttpHeader()) {
                    val imgId = link.subSequence(link.lastIndexOf('/') + 1, link.length)
                    this.attr("src", "http://charts.example/chart/" + imgId)
                }
            }
        }
    }
    // The output is a full serialized document, even when the input was only a fragment.
    return doc.html()
}

/**
 * 解析Html中所有图片地址
 * @return 所有Image地址
 */
fun String.parseImageUrlsWithJsoup(): List<String>? {
    val images = Jsoup.parse(this).select("img")
    // Yields null, not an empty list, when the lookup finds no image. A non-null result
    // can still be empty after entries are filtered out.
    return if (!images.isListEmpty()) {
        (images.filter {
            // Sources starting with file (ignoring case) are dropped. Others are kept in document
            // order, including an empty string for an img without src.
            !it.attr("src").startWithContent("file")
        }.map {
            it.attr("src")
        }).toList()
    } else {
        null
    }
}

/**
 * 为图片拼接 自适应屏幕宽度的Style
 */
fun String.appendImageStyle(maxWidth: String = "80%", height: String = "auto") =
        "$this\" style=\"max-width:$maxWidth !important;height:$height !important;"

/**
 * 删除所有图片的Style属性
 */
fun String.removeImageStyle(): String =
        Jsoup.parse(this).let { doc ->
            doc.select("img").apply {
                // Only the style attribute is removed; every other attribute stays as it was.
                if (!this.isListEmpty()) {
                    forEach {
                        it.apply {
                            if (this.hasAttr("style")) {
                                this.removeAttr("style")
                            }
                        }
                    }
                }
            }
            doc.html()
        }

/**
 * 判断手机号码是否合法
 */
fun String.isPhoneNumber(): Boolean =
        Pattern.matches("^(?:\\+?86)?1(?:3\\d{3}|5[^4\\D]\\d{2}|8\\d{3}|7(?:[01356789]\\d{2}|4(?:0\\d|1[0-2]|9\\d))|9[189]\\d{2}|6[567]\\d{2}|4[579]\\d{2})\\d{6}$", this)

/**
 * 移除String所有空格
 */
fun String.removeSpace(): String = replace(" ", "")

/**
 * 保存小数点位数
 * @param format 格式化
 */
fun Float.decimalFormat(format: String = "#.#"): String = DecimalFormat(format).format(this)

/**
 * 专业知识详情页地址
 */
fun Long.generateShareUrl(): String = "https://knowledge.example/theme/Chart/$this"
