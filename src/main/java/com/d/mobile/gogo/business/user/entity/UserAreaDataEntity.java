/*
 * Holds area data as countries, each with provinces that carry a name and their city names. Lombok
 * @Data generates the accessors, and getChinaProvinceList picks out one country's provinces.
 */
package com.d.mobile.gogo.business.user.entity;

import com.d.mobile.gogo.R;
import com.pelrotia.zhiqiu.common.utils.RR;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * 地区 信息 bean
 */
@Data
public class UserAreaDataEntity {

    private List<Country> list;

    @Data
    public static class Country {

        private String country;

        private List<Province> province;
    }

    @Data
    public static class Province {

        private String name;

        private List<String> city;

        private boolean isFakeItem;
    }

    /**
     * 取出所有的中国省份
     *
     * @return 中国所有省份 或者 空列表
     */
    public List<Province> getChinaProvinceList() {
        // This empty list is returned unchanged when no country name matches.
        List<Province> list = new ArrayList<>();
        for (Country country : getList()) {
            // The country name is compared with the text of R.string.china, and the first matching
            // country's province list is returned as is.
            if (RR.getString(R.string.china).equals(country.getCountry())) {
                list = country.getProvince();
                break;
            }
        }
        return list;
    }
}
