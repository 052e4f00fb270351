/*
 * Empty marker type that the contract View interfaces extend, giving presenters one common view
 * type.
 */
package com.alpha.gather.mvp.base;

public interface IBaseView {

}
