package app.util;

import android.content.res.loader.ResourcesLoader;
import android.content.res.loader.ResourcesProvider;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.os.ext.SdkExtensions;
import android.system.ErrnoException;
import android.system.Os;

import java.io.FileDescriptor;
import java.io.IOException;

/**
 * 资源加载辅助工具类
 * 用于处理资源动态加载（ResourcesLoader）相关的操作。
 */
public abstract class ResourcesLoaderHelper {

    /**
     * 创建资源加载器实例
     *
     * @return 新的 ResourcesLoader 实例
     */
    public static ResourcesLoader createResourcesLoader() {
        return new ResourcesLoader();
    }

    /**
     * 获取扩展 1000000 的版本号
     *
     * @return 对应的版本号整数
     */
    public static int getExtensionVersionFull() {
        return SdkExtensions.getExtensionVersion(1000000);
    }

    /**
     * 加载资源提供者
     * 从文件描述符加载 resources.arsc 到资源表中。
     *
     * @param resourcesFd resources.arsc 文件的文件描述符
     * @return ResourcesProvider 实例
     * @throws IOException 读取文件时发生 I/O 错误
     */
    public static ResourcesProvider loadResourcesProvider(ParcelFileDescriptor resourcesFd) throws IOException {
        // Passing null gives the provider no asset files, so it holds only the resource table.
        return ResourcesProvider.loadFromTable(resourcesFd, null);
    }

    /**
     * 获取扩展 31 (S) 的版本号
     *
     * @return 对应的版本号整数
     */
    public static int getExtensionVersion31() {
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.S);
    }

    /**
     * 空方法
     */
    public static void doNothing() {
        // No-op
    }

    /**
     * 获取扩展 33 (TIRAMISU) 的版本号
     *
     * @return 对应的版本号整数
     */
    public static int getExtensionVersion33() {
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.TIRAMISU);
    }

    /**
     * 创建名为 temp.arsc 的内存文件描述符
     *
     * @return 新创建的 FileDescriptor
     * @throws ErrnoException 系统调用失败时抛出
     */
    public static FileDescriptor createMemfd() throws ErrnoException {
        // The caller owns the returned descriptor and must close it. Flags 0 means no memfd
        // options are set.
        return Os.memfd_create("temp.arsc", 0);
    }

    /**
     * 获取扩展 30 (R) 的版本号
     *
     * @return 对应的版本号整数
     */
    public static int getExtensionVersion30() {
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R);
    }
}
