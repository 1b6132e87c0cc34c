package com.torleren.util;

/**
 * WAV 文件写入工具类（PCM → WAV 转换）。
 * <p>
 * 接收 PCM 采样数据并封装为标准 WAV 格式输出，
 * 并根据写入的数据大小更新 header 的大小字段。
 */
public class WavWriter {

    /** 基于配置初始化的 WAV header（RIFF header），固定 44 字节。 */
    public final byte[] header;

    /** 数据大小加上 header 大小后的总大小。 */
    public final int totalSize;

    /** WAV RIFF header 固定为 44 字节。 */
    public static final int HEADER_SIZE = 44;

    /**
     * 构造 WAV 写入器，使用指定的采样率、声道数和位深度。
     *
     * @param totalSize 音频数据的总字节数（不含 header）。
     * @param sampleRateHz 音频采样率，如 44100 表示 44.1kHz。
     * @param numChannels  声道数，1=单声道，2=立体声。
     * @param bitsPerSample 位深度，通常为 8、16 或 24。
     */
    public WavWriter(int totalSize, int sampleRateHz, byte numChannels, byte bitsPerSample) {
        this.header = buildHeader(totalSize, sampleRateHz, numChannels, bitsPerSample);
        // Data size plus the 44-byte header, e.g. 1000 gives 1044.
        this.totalSize = totalSize + HEADER_SIZE;
    }

    /**
     * 构建标准 44 字节 WAV RIFF header。
     *
     * @param dataSize      音频数据字节数。
     * @param sampleRateHz  采样率。
     * @param numChannels   声道数。
     * @param bitsPerSample 位深度。
     * @return 44 字节的 WAV header 字节数组。
     */
    public static byte[] buildHeader(long dataSize, int sampleRateHz, byte numChannels, byte bitsPerSample) {
        // Computed in int arithmetic before widening, e.g. 44100 Hz, 2 channels, 16 bits gives
        // 176400.
        long byteRate = sampleRateHz * numChannels * bitsPerSample / 8;
        // The RIFF size excludes the 8 bytes of "RIFF" and the size field itself: 44 - 8 = 36.
        long fileSize = dataSize + 36;

        byte[] h = new byte[HEADER_SIZE];
        int o = 0;

        // "RIFF" chunk
        h[o++] = 'R'; h[o++] = 'I'; h[o++] = 'F'; h[o++] = 'F';
        // Little-endian, e.g. a fileSize of 1036 (0x040C) is written as 0C 04 00 00.
        h[o++] = (byte) (fileSize & 0xFF);
        h[o++] = (byte) ((fileSize >> 8) & 0xFF);
        h[o++] = (byte) ((fileSize >> 16) & 0xFF);
        h[o++] = (byte) ((fileSize >> 24) & 0xFF);
        h[o++] = 'W'; h[o++] = 'A'; h[o++] = 'V'; h[o++] = 'E';

        // "fmt " sub-chunk
        h[o++] = 'f'; h[o++] = 'm'; h[o++] = 't'; h[o++] = ' ';
        h[o++] = 16; h[o++] = 0; h[o++] = 0; h[o++] = 0;       // Subchunk1Size (PCM = 16)
        h[o++] = 1; h[o++] = 0;                                 // AudioFormat (PCM = 1)
        h[o++] = numChannels; h[o++] = 0;
        // 44100 (0xAC44) is written as 44 AC 00 00.
        h[o++] = (byte) (sampleRateHz & 0xFF);
        h[o++] = (byte) ((sampleRateHz >> 8) & 0xFF);
        h[o++] = (byte) ((sampleRateHz >> 16) & 0xFF);
        h[o++] = (byte) ((sampleRateHz >> 24) & 0xFF);
        h[o++] = (byte) (byteRate & 0xFF);
        h[o++] = (byte) ((byteRate >> 8) & 0xFF);
        h[o++] = (byte) ((byteRate >> 16) & 0xFF);
        h[o++] = (byte) ((byteRate >> 24) & 0xFF);
        h[o++] = (byte) (numChannels * bitsPerSample / 8);     // BlockAlign
        h[o++] = 0;
        h[o++] = bitsPerSample; h[o++] = 0;                     // BitsPerSample

        // "data" sub-chunk
        h[o++] = 'd'; h[o++] = 'a'; h[o++] = 't'; h[o++] = 'a';
        h[o++] = (byte) (dataSize & 0xFF);
        h[o++] = (byte) ((dataSize >> 8) & 0xFF);
        h[o++] = (byte) ((dataSize >> 16) & 0xFF);
        h[o++] = (byte) ((dataSize >> 24) & 0xFF);

        return h;
    }

    /**
     * 将 PCM 字节数据写入 WAV 格式的字节数组。
     * <p>
     * 输出格式：WAV RIFF header（44 字节） + PCM 数据。
     * header 的大小字段按 length 更新。
     *
     * @param buffer PCM byte 数据。
     * @param length 要写入的数据字节数。
     * @param out    输出字节数组，长度需至少等于 length + 44。
     * @return 实际写入字节数（header + 数据），即 length + 44。
     */
    public int writeWithHeader(byte[] buffer, int length, byte[] out) {
        // The header is copied first, then its size fields are patched for this length, e.g.
        // length 4096 writes 4132 and 4096 and returns 4140.
        System.arraycopy(header, 0, out, 0, HEADER_SIZE);
        System.arraycopy(buffer, 0, out, HEADER_SIZE, length);
        updateSizes(out, length);
        return HEADER_SIZE + length;
    }

    /**
     * 将 PCM short 采样数据转换为 16 位 PCM WAV 字节数组。
     * <p>
     * 每个 short 拆分为低字节和高字节，采用 little-endian。
     *
     * @param samples 采样数据数组。
     * @param length  数据的总长度，单位是short
     * @param out     输出字节数组，长度需至少等于 {@code HEADER_SIZE + length * 2}。
     * @return 写入总字节数
     */
    public int writeShortSamples(short[] samples, int length, byte[] out) {
        // out must hold HEADER_SIZE + length * 2 bytes, e.g. 1000 samples need 2044.
        System.arraycopy(header, 0, out, 0, HEADER_SIZE);

        int o = HEADER_SIZE;
        for (int i = 0; i < length; i++) {
            short s = samples[i];
            out[o++] = (byte) (s & 0xFF);
            out[o++] = (byte) ((s >> 8) & 0xFF);
        }
        int dataLen = length * 2;
        // Sizes come from the actual sample count, not from the size given to the constructor.
        updateSizes(out, dataLen);
        return HEADER_SIZE + dataLen;
    }

    /**
     * 更新 WAV header 中的 RIFF chunk size 和 data chunk size。
     *
     * @param out        输出字节数组。
     * @param dataLength 音频数据总字节数。
     */
    public final void updateSizes(byte[] out, int dataLength) {
        // Offsets 4 and 40 follow the 44-byte layout of buildHeader; changing that layout means
        // changing them too. For example, dataLength 1000 writes 1036 at offset 4.
        long fileSize = dataLength + 36;
        out[4] = (byte) (fileSize & 0xFF);
        out[5] = (byte) ((fileSize >> 8) & 0xFF);
        out[6] = (byte) ((fileSize >> 16) & 0xFF);
        out[7] = (byte) ((fileSize >> 24) & 0xFF);
        out[40] = (byte) (dataLength & 0xFF);
        out[41] = (byte) ((dataLength >> 8) & 0xFF);
        out[42] = (byte) ((dataLength >> 16) & 0xFF);
        out[43] = (byte) ((dataLength >> 24) & 0xFF);
    }
}
