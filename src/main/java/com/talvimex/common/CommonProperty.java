/*
 * Loads api_common.properties from the classpath once into a lazily created singleton and serves
 * its values by key.
 */
package com.talvimex.common;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 公共配置文件
 * 
 * 
 */
public class CommonProperty {

    // api_common.properties
    public Properties getProperties() {
        return properties;
    }

    public void setProperties(Properties properties) {
        this.properties = properties;
    }

    private Properties properties;

    private static CommonProperty inst = null;

    /**
     * 默认先加入common配置
     * 
     * @throws IOException
     */
    private CommonProperty() throws IOException {
        Properties props = new Properties();
        // try-with-resources closes the stream after loading; a missing resource makes
        // getResourceAsStream return null, and load then throws.
        try (InputStream in = CommonProperty.class.getClassLoader().getResourceAsStream(
                "api_common.properties")) {
            props.load(in);
        }
        setProperties(props);
    }

    /**
     * Synchronized so that concurrent first calls create and load only one instance.
     */
    private synchronized static CommonProperty getInstance() throws IOException {
        if (inst == null) {
            inst = new CommonProperty();
        }
        return inst;
    }

    /**
     * 读取配置文件信息
     * 
     * @param key
     * @return
     */
    public static String getProperty(String key) {

        String value = null;
        try {
            // Returns null for an absent key, or when loading fails with an IOException, which is
            // only printed.
            value = CommonProperty.getInstance().getProperties().getProperty(key);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return value;
    }

    public static void main(String[] args) throws Exception {
        String value = CommonProperty.getProperty("phpdai");
        System.out.println(value);

    }

}
