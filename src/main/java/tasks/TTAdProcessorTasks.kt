package tasks

// Plain config tasks under the names TFManager lists (the ad processors of these names live in
// com.sdk.ad.processor.ttad and take constructor arguments).
class NativeExpressTTAdProcessorImpl : AdTaskBase(13)

class NativeTTAdProcessorImpl : AdTaskBase(14)
