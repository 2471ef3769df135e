package com.obsadex.ringelves.repository.bean

import androidx.annotation.Keep

/** One VIP kind shown as a card in MineVipAdapter. */
@Keep
data class VipTypeBean(val typeEnum: VipTypeEnum)
