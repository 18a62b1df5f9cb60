package app.util;

import com.blankj.utilcode.util.ArrayUtils;

import java.math.BigInteger;
import java.net.InetAddress;
import java.net.UnknownHostException;

public class IpUtils {
    public static String toIpString(long ip) {
        try {
            byte[] bytes = BigInteger.valueOf(ip).toByteArray();
            ArrayUtils.reverse(bytes);
            return InetAddress.getByAddress(bytes).getHostAddress();
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
        return null;
    }
}
