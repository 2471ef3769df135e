/*
 * Both aliases name the same Chain type and are interchangeable.
 */
package com.obsadex.ringelves.ui.home

import unnamed.Chain

// The names FTHomeFragment uses for the startup dialog sequence's link (see unnamed.Chain).
typealias AgreementCallback = Chain
typealias MemberBenefitsCallback = Chain
