package com.ralterix.android.tools.conversion

import java.math.BigDecimal
import java.math.MathContext

/** A unit of a quantity: value × [factor] + [offset] is the quantity in the base unit of its kind. */
class MeasureUnit(val name: String, val factor: Double, val offset: Double = 0.0)

/** A quantity (length, weight...) and the units it is measured in. */
class MeasureKind(val name: String, val units: List<MeasureUnit>)

/** Conversion between the units of one kind, through the kind's base unit (metre, kilogram, kelvin, ...). */
object UnitConverter {

    fun convert(value: Double, from: MeasureUnit, to: MeasureUnit): Double =
        (value * from.factor + from.offset - to.offset) / to.factor

    /** Ten significant digits, without trailing zeros or an exponent. */
    fun format(value: Double): String =
        BigDecimal(value).round(MathContext(10)).stripTrailingZeros().toPlainString().let { if (it == "-0") "0" else it }

    private fun kind(name: String, vararg units: Pair<String, Double>) =
        MeasureKind(name, units.map { MeasureUnit(it.first, it.second) })

    val LENGTH = kind(
        "长度", "千米" to 1000.0, "米" to 1.0, "分米" to 0.1, "厘米" to 0.01, "毫米" to 0.001, "微米" to 1e-6,
        "海里" to 1852.0, "英里" to 1609.344, "码" to 0.9144, "英尺" to 0.3048, "英寸" to 0.0254,
        "里" to 500.0, "丈" to 10.0 / 3, "尺" to 1.0 / 3, "寸" to 1.0 / 30,
    )

    val WEIGHT = kind(
        "重量", "吨" to 1000.0, "千克" to 1.0, "克" to 0.001, "毫克" to 1e-6, "斤" to 0.5, "两" to 0.05,
        "磅" to 0.45359237, "盎司" to 0.028349523125, "克拉" to 0.0002,
    )

    /** Kelvin is the base: a Celsius degree is one kelvin from 273.15 K, a Fahrenheit degree 5/9 K from -459.67 °F. */
    val TEMPERATURE = MeasureKind(
        "温度", listOf(
            MeasureUnit("摄氏度", 1.0, 273.15),
            MeasureUnit("华氏度", 5.0 / 9, 273.15 - 32 * 5.0 / 9),
            MeasureUnit("开尔文", 1.0),
        )
    )

    val TIME = kind(
        "时间", "年" to 365 * 86400.0, "周" to 7 * 86400.0, "天" to 86400.0, "小时" to 3600.0,
        "分钟" to 60.0, "秒" to 1.0, "毫秒" to 0.001,
    )

    val SPEED = kind("速度", "米/秒" to 1.0, "千米/小时" to 1 / 3.6, "英里/小时" to 0.44704, "节" to 1852 / 3600.0)

    val AREA = kind(
        "面积", "平方千米" to 1e6, "公顷" to 1e4, "亩" to 10000.0 / 15, "平方米" to 1.0, "平方分米" to 0.01,
        "平方厘米" to 1e-4, "英亩" to 4046.8564224, "平方英尺" to 0.09290304, "平方英寸" to 0.00064516,
    )

    val VOLUME = kind(
        "体积", "立方米" to 1.0, "立方分米" to 1e-3, "升" to 1e-3, "毫升" to 1e-6, "立方厘米" to 1e-6,
        "美制加仑" to 0.003785411784, "英制加仑" to 0.00454609, "立方英尺" to 0.028316846592, "立方英寸" to 1.6387064e-5,
    )
}
