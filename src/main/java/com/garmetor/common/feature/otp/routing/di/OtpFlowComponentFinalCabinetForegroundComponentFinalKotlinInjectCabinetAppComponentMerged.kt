/*
 * Gives the merged OTP flow component, which extends this interface, the bindings of the imported
 * interface.
 */
package com.garmetor.common.feature.otp.routing.di

import amazon.lastmile.inject.ComGarmetorCommonFeatureOtpDomainDiOtpUiModulekimxuvwgje

@Suppress("unused")
interface OtpFlowComponentFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponentMerged :
    ComGarmetorCommonFeatureOtpDomainDiOtpUiModulekimxuvwgje
