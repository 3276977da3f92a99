/*
 * Nests three classes whose companion objects are empty, so they hold no constants or methods.
 */
package com.d.mobile.gogo.webview.mk

class BridgeNameSpaces {

    class NameSpace{
       companion object{

       }
    }

    class CoreMethod{
      companion object{

      }
    }

    class UIMethod{
        companion object{

        }
    }

}
