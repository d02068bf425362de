/*
 * Fastjson type token that lets WebEventManager.pay parse web JSON into PayParams.
 */
package com.net.camera.manager

import com.alibaba.fastjson.TypeReference
import com.zalrotia.pay.PayParams

class PayParamsTypeReference : TypeReference<PayParams>()
