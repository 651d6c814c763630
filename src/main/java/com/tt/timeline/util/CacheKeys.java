package com.tt.timeline.util;

/**
 * MD5 digest of a string, returned as 32 uppercase hex characters. Every caller of getInstance
 * shares one instance and its buffers, so one computeHash must finish before the next one starts.
 */
public final class CacheKeys {
  /**
   * 64 bytes: one 0x80 byte, then zeros. finish never asks for more than 64 of them.
   */
  static final byte[] PADDING = { (byte) 0x80, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
      0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
      0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
      0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
  
  /* state (ABCD) */
  private long[] state = new long[4];
  
  /* number of bits, low order first */
  private long[] count = new long[2];
  
  /* input buffer */
  private byte[] buffer = new byte[64];
  
  /* message digest */
  private byte[] digestBytes = new byte[16];
  
  /**
   * Overwritten by every computeHash call and holds the latest result.
   */
  public String digest;

  
  private static CacheKeys instance = null;
  
  /**
   * Widens a byte to 0..255, e.g. -1 becomes 255. Without this, the sign bits would spill into the
   * upper bytes of a decoded word.
   */
  static public long unsignedByte(byte paramByte){
    if (paramByte<0)
      return paramByte & 0xff;
    
    return paramByte;
  }
  
  private CacheKeys(){
    init();
  }
  
  public static synchronized CacheKeys getInstance(){
      if(instance == null)  
          instance = new CacheKeys();  
      return instance;  
  }
  
  private long selectBits(long paramLong1, long paramLong2, long paramLong3){
    // Round-one selector: takes bits of the second argument where the first is set, else bits of
    // the third.
    return (paramLong2 & paramLong1 | (0xFFFFFFFFFFFFFFFFL ^ paramLong1) & paramLong3);
  }
  
  private long ffRound(long paramLong1, long paramLong2, long paramLong3, long paramLong4, long paramLong5, long paramLong6, long paramLong7)
  {
    long l = selectBits(paramLong2, paramLong3, paramLong4) + paramLong5 + paramLong7 + paramLong1;
    // 32-bit left rotate done on the int cast. Upper bits of the long are dropped here, and only
    // the low 32 bits of any value ever reach the output.
    return ((int) l << (int)paramLong6 | (int) l >>> (int)(32L - paramLong6)) + paramLong2;
  }
  
  /**
   * Compresses one 64-byte block into state. The shift amounts, constants and word order in the 64
   * steps below must stay exactly as they are; changing any one changes every digest.
   */
  private void processBlock(byte[] paramArrayOfByte){
    long l1 = this.state[0];
    long l2 = this.state[1];
    long l3 = this.state[2];
    long l4 = this.state[3];
    long[] arrayOfLong = new long[16];
    decodeLittleEndian(arrayOfLong, paramArrayOfByte, 64);
    
    l1 = ffRound(l1, l2, l3, l4, arrayOfLong[0], 7L, 3614090360L);
    l4 = ffRound(l4, l1, l2, l3, arrayOfLong[1], 12L, 3905402710L);
    l3 = ffRound(l3, l4, l1, l2, arrayOfLong[2], 17L, 606105819L);
    l2 = ffRound(l2, l3, l4, l1, arrayOfLong[3], 22L, 3250441966L);
    l1 = ffRound(l1, l2, l3, l4, arrayOfLong[4], 7L, 4118548399L);
    l4 = ffRound(l4, l1, l2, l3, arrayOfLong[5], 12L, 1200080426L);
    l3 = ffRound(l3, l4, l1, l2, arrayOfLong[6], 17L, 2821735955L);
    l2 = ffRound(l2, l3, l4, l1, arrayOfLong[7], 22L, 4249261313L);
    l1 = ffRound(l1, l2, l3, l4, arrayOfLong[8], 7L, 1770035416L);
    l4 = ffRound(l4, l1, l2, l3, arrayOfLong[9], 12L, 2336552879L);
    l3 = ffRound(l3, l4, l1, l2, arrayOfLong[10], 17L, 4294925233L);
    l2 = ffRound(l2, l3, l4, l1, arrayOfLong[11], 22L, 2304563134L);
    l1 = ffRound(l1, l2, l3, l4, arrayOfLong[12], 7L, 1804603682L);
    l4 = ffRound(l4, l1, l2, l3, arrayOfLong[13], 12L, 4254626195L);
    l3 = ffRound(l3, l4, l1, l2, arrayOfLong[14], 17L, 2792965006L);
    l2 = ffRound(l2, l3, l4, l1, arrayOfLong[15], 22L, 1236535329L);
    
    l1 = ggRound(l1, l2, l3, l4, arrayOfLong[1], 5L, 4129170786L);
    l4 = ggRound(l4, l1, l2, l3, arrayOfLong[6], 9L, 3225465664L);
    l3 = ggRound(l3, l4, l1, l2, arrayOfLong[11], 14L, 643717713L);
    l2 = ggRound(l2, l3, l4, l1, arrayOfLong[0], 20L, 3921069994L);
    l1 = ggRound(l1, l2, l3, l4, arrayOfLong[5], 5L, 3593408605L);
    l4 = ggRound(l4, l1, l2, l3, arrayOfLong[10], 9L, 38016083L);
    l3 = ggRound(l3, l4, l1, l2, arrayOfLong[15], 14L, 3634488961L);
    l2 = ggRound(l2, l3, l4, l1, arrayOfLong[4], 20L, 3889429448L);
    l1 = ggRound(l1, l2, l3, l4, arrayOfLong[9], 5L, 568446438L);
    l4 = ggRound(l4, l1, l2, l3, arrayOfLong[14], 9L, 3275163606L);
    l3 = ggRound(l3, l4, l1, l2, arrayOfLong[3], 14L, 4107603335L);
    l2 = ggRound(l2, l3, l4, l1, arrayOfLong[8], 20L, 1163531501L);
    l1 = ggRound(l1, l2, l3, l4, arrayOfLong[13], 5L, 2850285829L);
    l4 = ggRound(l4, l1, l2, l3, arrayOfLong[2], 9L, 4243563512L);
    l3 = ggRound(l3, l4, l1, l2, arrayOfLong[7], 14L, 1735328473L);
    l2 = ggRound(l2, l3, l4, l1, arrayOfLong[12], 20L, 2368359562L);
    
    l1 = hhRound(l1, l2, l3, l4, arrayOfLong[5], 4L, 4294588738L);
    l4 = hhRound(l4, l1, l2, l3, arrayOfLong[8], 11L, 2272392833L);
    l3 = hhRound(l3, l4, l1, l2, arrayOfLong[11], 16L, 1839030562L);
    l2 = hhRound(l2, l3, l4, l1, arrayOfLong[14], 23L, 4259657740L);
    l1 = hhRound(l1, l2, l3, l4, arrayOfLong[1], 4L, 2763975236L);
    l4 = hhRound(l4, l1, l2, l3, arrayOfLong[4], 11L, 1272893353L);
    l3 = hhRound(l3, l4, l1, l2, arrayOfLong[7], 16L, 4139469664L);
    l2 = hhRound(l2, l3, l4, l1, arrayOfLong[10], 23L, 3200236656L);
    l1 = hhRound(l1, l2, l3, l4, arrayOfLong[13], 4L, 681279174L);
    l4 = hhRound(l4, l1, l2, l3, arrayOfLong[0], 11L, 3936430074L);
    l3 = hhRound(l3, l4, l1, l2, arrayOfLong[3], 16L, 3572445317L);
    l2 = hhRound(l2, l3, l4, l1, arrayOfLong[6], 23L, 76029189L);
    l1 = hhRound(l1, l2, l3, l4, arrayOfLong[9], 4L, 3654602809L);
    l4 = hhRound(l4, l1, l2, l3, arrayOfLong[12], 11L, 3873151461L);
    l3 = hhRound(l3, l4, l1, l2, arrayOfLong[15], 16L, 530742520L);
    l2 = hhRound(l2, l3, l4, l1, arrayOfLong[2], 23L, 3299628645L);
    
    l1 = iiRound(l1, l2, l3, l4, arrayOfLong[0], 6L, 4096336452L);
    l4 = iiRound(l4, l1, l2, l3, arrayOfLong[7], 10L, 1126891415L);
    l3 = iiRound(l3, l4, l1, l2, arrayOfLong[14], 15L, 2878612391L);
    l2 = iiRound(l2, l3, l4, l1, arrayOfLong[5], 21L, 4237533241L);
    l1 = iiRound(l1, l2, l3, l4, arrayOfLong[12], 6L, 1700485571L);
    l4 = iiRound(l4, l1, l2, l3, arrayOfLong[3], 10L, 2399980690L);
    l3 = iiRound(l3, l4, l1, l2, arrayOfLong[10], 15L, 4293915773L);
    l2 = iiRound(l2, l3, l4, l1, arrayOfLong[1], 21L, 2240044497L);
    l1 = iiRound(l1, l2, l3, l4, arrayOfLong[8], 6L, 1873313359L);
    l4 = iiRound(l4, l1, l2, l3, arrayOfLong[15], 10L, 4264355552L);
    l3 = iiRound(l3, l4, l1, l2, arrayOfLong[6], 15L, 2734768916L);
    l2 = iiRound(l2, l3, l4, l1, arrayOfLong[13], 21L, 1309151649L);
    l1 = iiRound(l1, l2, l3, l4, arrayOfLong[4], 6L, 4149444226L);
    l4 = iiRound(l4, l1, l2, l3, arrayOfLong[11], 10L, 3174756917L);
    l3 = iiRound(l3, l4, l1, l2, arrayOfLong[2], 15L, 718787259L);
    l2 = iiRound(l2, l3, l4, l1, arrayOfLong[9], 21L, 3951481745L);
    
    // state may carry bits above 32. Sums, AND, OR, XOR and NOT never move high bits down, and
    // encodeLittleEndian keeps only the low 32, so the result is unaffected.
    this.state[0] += l1;
    this.state[1] += l2;
    this.state[2] += l3;
    this.state[3] += l4;
  }
  
  /**
   * Appends paramInt bytes. Full 64-byte blocks are compressed at once, and the remainder waits in
   * buffer for the next call.
   */
  private void update(byte[] paramArrayOfByte, int paramInt){
    byte[] arrayOfByte = new byte[64];
    // Bytes already in buffer, taken from the bit count before it grows. For example, 70 bytes so
    // far gives 560 bits and an index of 6.
    int i = (int)(this.count[0] >>> 3) & 0x3F;
    // count[0] is the low word of the bit length; a wrap carries into count[1].
    if ((this.count[0] += paramInt << 3) < paramInt << 3) {
      this.count[1] += 1L;
    }
    this.count[1] += (paramInt >>> 29);
    int j = 64 - i;
    int k = 0;
    if (paramInt >= j)
    {
      // Fill the partial buffer first, so it is compressed before any later whole block.
      copyBytes(this.buffer, paramArrayOfByte, i, 0, j);
      processBlock(this.buffer);
      for (k = j; k + 63 < paramInt; k += 64)
      {
        copyBytes(arrayOfByte, paramArrayOfByte, 0, k, 64);
        processBlock(arrayOfByte);
      }
      i = 0;
    }
    // With k = 0 and i unchanged, a short input is only appended to buffer.
    copyBytes(this.buffer, paramArrayOfByte, i, k, paramInt - k);
  }
  
  private void copyBytes(byte[] paramArrayOfByte1, byte[] paramArrayOfByte2, int paramInt1, int paramInt2, int paramInt3)
  {
    for (int i = 0; i < paramInt3; i++) {
      paramArrayOfByte1[(paramInt1 + i)] = paramArrayOfByte2[(paramInt2 + i)];
    }
  }
  private void encodeLittleEndian(byte[] paramArrayOfByte, long[] paramArrayOfLong, int paramInt)
  {
    int i = 0;int j = 0;
    while (i < paramInt)
    {
      paramArrayOfByte[i] = (byte) (paramArrayOfLong[j] & 0xFF);
      paramArrayOfByte[(i + 1)] = (byte) (paramArrayOfLong[j] >>> 8 & 0xFF);
      paramArrayOfByte[(i + 2)] = (byte) (paramArrayOfLong[j] >>> 16 & 0xFF);
      paramArrayOfByte[(i + 3)] = (byte) (paramArrayOfLong[j] >>> 24 & 0xFF);
      j++;i += 4;
    }
  }
  private void decodeLittleEndian(long[] paramArrayOfLong, byte[] paramArrayOfByte, int paramInt)
  {
    int i = 0;int j = 0;
    while (i < paramInt)
    {
      paramArrayOfLong[j] = (unsignedByte(paramArrayOfByte[i]) | unsignedByte(paramArrayOfByte[(i + 1)]) << 8 | unsignedByte(paramArrayOfByte[(i + 2)]) << 16 | unsignedByte(paramArrayOfByte[(i + 3)]) << 24);
      
      j++;i += 4;
    }
  }

  private long selectBitsAlt(long paramLong1, long paramLong2, long paramLong3)
  {
    // Round-two selector: takes bits of the first argument where the third is set, else bits of
    // the second.
    return paramLong1 & paramLong3 | (0xFFFFFFFFFFFFFFFFL ^ paramLong3) & paramLong2;
  }

  private long ggRound(long paramLong1, long paramLong2, long paramLong3, long paramLong4, long paramLong5, long paramLong6, long paramLong7)
  {
    long l = selectBitsAlt(paramLong2, paramLong3, paramLong4) + paramLong5 + paramLong7 + paramLong1;
    return ((int) l << (int)paramLong6 | (int) l >>> (int)(32L - paramLong6)) + paramLong2;
  }
  
  public static String hashOf(String key){
    return getInstance().computeHash(key);
  }
  
  /**
   * Initial chaining values and a zero length. Called before every hash so results never depend on
   * earlier input.
   */
  private void init()
  {
    this.count[0] = 0L;
    this.count[1] = 0L;
    this.state[0] = 1732584193L;
    this.state[1] = 4023233417L;
    this.state[2] = 2562383102L;
    this.state[3] = 271733878L;
  }

  private long parity(long paramLong1, long paramLong2, long paramLong3)
  {
    return paramLong1 ^ paramLong2 ^ paramLong3;
  }
  private long hhRound(long paramLong1, long paramLong2, long paramLong3, long paramLong4, long paramLong5, long paramLong6, long paramLong7)
  {
    long l = parity(paramLong2, paramLong3, paramLong4) + paramLong5 + paramLong7 + paramLong1;
    return ((int) l << (int)paramLong6 | (int) l >>> (int)(32L - paramLong6)) + paramLong2;
  }

  /**
   * Pads to 56 bytes mod 64, then appends the 64-bit length. The length is encoded before padding
   * because update also counts the pad. For example, 10 bytes so far gives 46 pad bytes plus 8
   * length bytes, which makes 64. At 60 bytes it pads 60, then 8, which makes 128.
   */
  private void finish()
  {
    byte[] arrayOfByte = new byte[8];
    encodeLittleEndian(arrayOfByte, this.count, 8);
    int i = (int)(this.count[0] >>> 3) & 0x3F;
    int j = i < 56 ? 56 - i : 120 - i;
    update(PADDING, j);
    update(arrayOfByte, 8);
    encodeLittleEndian(this.digestBytes, this.state, 16);
  }
  
  private long nonlinearMix(long paramLong1, long paramLong2, long paramLong3)
  {
    // Round-four mixer: (x OR NOT z) XOR y.
    return (0xFFFFFFFFFFFFFFFFL ^ paramLong3 | paramLong1) ^ paramLong2;
  }
  
  private long iiRound(long paramLong1, long paramLong2, long paramLong3, long paramLong4, long paramLong5, long paramLong6, long paramLong7)
  {
    long l = nonlinearMix(paramLong2, paramLong3, paramLong4) + paramLong5 + paramLong7 + paramLong1;
    return ((int) l << (int)paramLong6 | (int) l >>> (int)(32L - paramLong6)) + paramLong2;
  }
  
  public String computeHash(String paramString)
  {
    init();
    byte[] bytes = paramString.getBytes();
    update(bytes, bytes.length);
    finish();
    this.digest = "";
    for (int i = 0; i < 16; i++) {
      this.digest = (this.digest + toHex(this.digestBytes[i]));
    }
    return this.digest;
  }

  public static String toHex(byte paramByte){
    char[] arrayOfChar1 = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
    // High nibble first. & 0xF removes the sign extension from >>>, so byte -1 gives "FF".
    char[] arrayOfChar2 = { arrayOfChar1[(paramByte >>> 4 & 0xF)], arrayOfChar1[(paramByte & 0xF)] };
    return new String(arrayOfChar2);
  }
}
