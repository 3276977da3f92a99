/*
 * Keeps the registered strategies in two static collections: a set of all strategies and a map
 * from each business name to its strategy. Registering a strategy also initialises its file and
 * hands its upload config to the uploader singleton.
 */
package com.mm.mmfile;

import com.mm.mmfile.core.FileWriteConfig;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class MMFileRegister {

    public static Map<String, Strategy> strategiesByName = new HashMap<>();
    public static HashSet<Strategy> strategies = new HashSet<>();

    public static FileWriteConfig findFileWriteConfig(FileUploadConfig uploadConfig) {
        for (Strategy strategy : strategies) {
            // Matches by identity, not equals, and returns the first match in the set's iteration
            // order, or null when none matches.
            if (strategy.getUploadConfig() == uploadConfig) {
                return strategy.getWriteConfig();
            }
        }
        return null;
    }

    public static Strategy getStrategy(String business) {
        return strategiesByName.get(business);
    }

    public static void register(Strategy... toRegister) {
        for (Strategy strategy : toRegister) {
            strategies.add(strategy);
            //优先初始化文件
            MMFile.init(strategy.getWriteConfig());

            String[] tags = strategy.getBusinesses();
            if (tags != null) {
                for (String tag : tags) {
                    // A business name that is already mapped throws, but only after put has
                    // replaced the old mapping and this strategy has been added and initialised.
                    // Later strategies in the same call are not registered. For example,
                    // registering one strategy twice with tag "a" throws on the second call.
                    Strategy dup = strategiesByName.put(tag, strategy);
                    if (dup != null) {
                        throw new RuntimeException("business: " + tag + " can not map multiple strategy type");
                    }
                }
            }

            // 配置uploader
            MMFileUploader.getInstance().addUploadConfig(strategy.getUploadConfig());
        }
    }

    public static boolean isRegistered(String business) {
        return strategiesByName.containsKey(business);
    }
}
