package com.obsadex.ringelves.repository;

import com.obsadex.ringelves.repository.net.NetRepository;

/**
 * 接口网络仓库
 */
public final class ApiRepository extends NetRepository {

}
