package unnamed

/** A traditional Chinese colour: its [name] and hex [code] ("#9D2933"). */
class TraditionColor(val name: String, val code: String)
