/*
 * Abstract request base whose subclasses must supply mutable, nullable method and languageCode
 * values.
 */
package azul.network.base

abstract class BaseReq {
    abstract var method: String?
    abstract var languageCode: String?
}
