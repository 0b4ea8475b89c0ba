package com.e1c.g5rt.esb.api;

/**
 * Ошибка доставки, для которой определена причина.
 */
public interface IReasonableDeliveryError {

    /**
     * Причина ошибки доставки.
     *
     * @return причина ошибки доставки
     */
    EsbDeliveryErrorReason getDeliveryErrorReason();
}
