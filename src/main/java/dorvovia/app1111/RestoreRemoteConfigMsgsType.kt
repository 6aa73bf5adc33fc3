/*
 * Guava TypeToken that keeps ArrayList<ConfigData.Msg>, element type included, available at
 * runtime despite erasure.
 */
package dorvovia.app1111

import com.google.common.reflect.TypeToken

import dorvovia.app1111.RemoteConfig.ConfigData

import java.util.ArrayList

class RestoreRemoteConfigMsgsType : TypeToken<ArrayList<ConfigData.Msg>>()
