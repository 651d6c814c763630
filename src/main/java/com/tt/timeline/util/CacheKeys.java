/*
 * Hashes a string into 32 uppercase hex characters with the MD5 block algorithm. hashOf reaches a
 * lazily created shared instance and calls computeHash. computeHash resets state with init, feeds
 * the text's bytes through update, and ends with finish, which pads, appends the bit length and
 * writes state into digestBytes. update buffers input and hands each full 64-byte block to
 * processBlock, which runs four 16-step rounds and adds the result into state. Each long carries
 * one 32-bit word, and only its low 32 bits matter, because every reader casts to int or masks
 * single bytes.
 */
package com.tt.timeline.util;

public final class CacheKeys {
  /**
   * One 0x80 byte followed by zeros, 64 bytes in all; finish feeds the first 1 to 64 of them so
   * that the message ends exactly 8 bytes short of a block boundary.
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
   * Holds the hex string of the most recent computeHash call and is rebuilt from empty on each
   * call.
   */
  public String digest;

  
  /**
   * Created on the first getInstance call and then reused by every hashOf call.
   */
  private static CacheKeys instance = null;
  
  /**
   * Widens a byte to the range 0..255, so -1 becomes 255; decodeLittleEndian needs this so that
   * sign bits do not spill into the upper bytes of a word.
   */
  static public long unsignedByte(byte b){
    if (b<0)
      return b & 0xff;
    
    return b;
  }
  
  private CacheKeys(){
    init();
  }
  
  public static synchronized CacheKeys getInstance(){
      if(instance == null)  
          instance = new CacheKeys();  
      return instance;  
  }
  
  /**
   * Takes the bits of y where x is 1 and the bits of z where x is 0; the XOR with all ones acts as
   * a bitwise NOT.
   */
  private long selectBits(long x, long y, long z){
    return (y & x | (0xFFFFFFFFFFFFFFFFL ^ x) & z);
  }
  
  /**
   * Adds a, the mixed value, the message word and the constant, rotates the low 32 bits left by s,
   * and then adds b. The int casts keep the rotation inside 32 bits, for example a low word of 1
   * with s = 7 becomes 0x80. Any high bits in the result are dropped by the next cast. ggRound,
   * hhRound and iiRound differ from this only in their mixing function.
   */
  private long ffRound(long a, long b, long c, long d, long x, long s, long ac)
  {
    long sum = selectBits(b, c, d) + x + ac + a;
    return ((int) sum << (int)s | (int) sum >>> (int)(32L - s)) + b;
  }
  
  /**
   * Compresses one 64-byte block into state. Each of the four rounds reads the 16 little-endian
   * words in its own order, and the four registers rotate roles on every step. The closing
   * additions chain this block onto all earlier ones.
   */
  private void processBlock(byte[] block){
    long a = this.state[0];
    long b = this.state[1];
    long c = this.state[2];
    long d = this.state[3];
    long[] x = new long[16];
    decodeLittleEndian(x, block, 64);
    
    a = ffRound(a, b, c, d, x[0], 7L, 3614090360L);
    d = ffRound(d, a, b, c, x[1], 12L, 3905402710L);
    c = ffRound(c, d, a, b, x[2], 17L, 606105819L);
    b = ffRound(b, c, d, a, x[3], 22L, 3250441966L);
    a = ffRound(a, b, c, d, x[4], 7L, 4118548399L);
    d = ffRound(d, a, b, c, x[5], 12L, 1200080426L);
    c = ffRound(c, d, a, b, x[6], 17L, 2821735955L);
    b = ffRound(b, c, d, a, x[7], 22L, 4249261313L);
    a = ffRound(a, b, c, d, x[8], 7L, 1770035416L);
    d = ffRound(d, a, b, c, x[9], 12L, 2336552879L);
    c = ffRound(c, d, a, b, x[10], 17L, 4294925233L);
    b = ffRound(b, c, d, a, x[11], 22L, 2304563134L);
    a = ffRound(a, b, c, d, x[12], 7L, 1804603682L);
    d = ffRound(d, a, b, c, x[13], 12L, 4254626195L);
    c = ffRound(c, d, a, b, x[14], 17L, 2792965006L);
    b = ffRound(b, c, d, a, x[15], 22L, 1236535329L);
    
    a = ggRound(a, b, c, d, x[1], 5L, 4129170786L);
    d = ggRound(d, a, b, c, x[6], 9L, 3225465664L);
    c = ggRound(c, d, a, b, x[11], 14L, 643717713L);
    b = ggRound(b, c, d, a, x[0], 20L, 3921069994L);
    a = ggRound(a, b, c, d, x[5], 5L, 3593408605L);
    d = ggRound(d, a, b, c, x[10], 9L, 38016083L);
    c = ggRound(c, d, a, b, x[15], 14L, 3634488961L);
    b = ggRound(b, c, d, a, x[4], 20L, 3889429448L);
    a = ggRound(a, b, c, d, x[9], 5L, 568446438L);
    d = ggRound(d, a, b, c, x[14], 9L, 3275163606L);
    c = ggRound(c, d, a, b, x[3], 14L, 4107603335L);
    b = ggRound(b, c, d, a, x[8], 20L, 1163531501L);
    a = ggRound(a, b, c, d, x[13], 5L, 2850285829L);
    d = ggRound(d, a, b, c, x[2], 9L, 4243563512L);
    c = ggRound(c, d, a, b, x[7], 14L, 1735328473L);
    b = ggRound(b, c, d, a, x[12], 20L, 2368359562L);
    
    a = hhRound(a, b, c, d, x[5], 4L, 4294588738L);
    d = hhRound(d, a, b, c, x[8], 11L, 2272392833L);
    c = hhRound(c, d, a, b, x[11], 16L, 1839030562L);
    b = hhRound(b, c, d, a, x[14], 23L, 4259657740L);
    a = hhRound(a, b, c, d, x[1], 4L, 2763975236L);
    d = hhRound(d, a, b, c, x[4], 11L, 1272893353L);
    c = hhRound(c, d, a, b, x[7], 16L, 4139469664L);
    b = hhRound(b, c, d, a, x[10], 23L, 3200236656L);
    a = hhRound(a, b, c, d, x[13], 4L, 681279174L);
    d = hhRound(d, a, b, c, x[0], 11L, 3936430074L);
    c = hhRound(c, d, a, b, x[3], 16L, 3572445317L);
    b = hhRound(b, c, d, a, x[6], 23L, 76029189L);
    a = hhRound(a, b, c, d, x[9], 4L, 3654602809L);
    d = hhRound(d, a, b, c, x[12], 11L, 3873151461L);
    c = hhRound(c, d, a, b, x[15], 16L, 530742520L);
    b = hhRound(b, c, d, a, x[2], 23L, 3299628645L);
    
    a = iiRound(a, b, c, d, x[0], 6L, 4096336452L);
    d = iiRound(d, a, b, c, x[7], 10L, 1126891415L);
    c = iiRound(c, d, a, b, x[14], 15L, 2878612391L);
    b = iiRound(b, c, d, a, x[5], 21L, 4237533241L);
    a = iiRound(a, b, c, d, x[12], 6L, 1700485571L);
    d = iiRound(d, a, b, c, x[3], 10L, 2399980690L);
    c = iiRound(c, d, a, b, x[10], 15L, 4293915773L);
    b = iiRound(b, c, d, a, x[1], 21L, 2240044497L);
    a = iiRound(a, b, c, d, x[8], 6L, 1873313359L);
    d = iiRound(d, a, b, c, x[15], 10L, 4264355552L);
    c = iiRound(c, d, a, b, x[6], 15L, 2734768916L);
    b = iiRound(b, c, d, a, x[13], 21L, 1309151649L);
    a = iiRound(a, b, c, d, x[4], 6L, 4149444226L);
    d = iiRound(d, a, b, c, x[11], 10L, 3174756917L);
    c = iiRound(c, d, a, b, x[2], 15L, 718787259L);
    b = iiRound(b, c, d, a, x[9], 21L, 3951481745L);
    
    this.state[0] += a;
    this.state[1] += b;
    this.state[2] += c;
    this.state[3] += d;
  }
  
  /**
   * Appends inputLen bytes. Full 64-byte blocks are compressed at once, and the remainder waits in
   * buffer for the next call.
   */
  private void update(byte[] input, int inputLen){
    byte[] block = new byte[64];
    // count[0] holds bits, so >>>3 gives bytes and & 0x3F gives the position within the current
    // block; after 70 bytes, count[0] is 560 and index is 6.
    int index = (int)(this.count[0] >>> 3) & 0x3F;
    if ((this.count[0] += inputLen << 3) < inputLen << 3) {
      this.count[1] += 1L;
    }
    this.count[1] += (inputLen >>> 29);
    int partLen = 64 - index;
    int i = 0;
    // With index 6 and inputLen 200, partLen is 58. Input bytes 0..57 complete buffer, the loop
    // compresses 58..121 and then 122..185, and it stops at 186 because 249 is not below 200. The
    // last 14 bytes then wait in buffer.
    if (inputLen >= partLen)
    {
      copyBytes(this.buffer, input, index, 0, partLen);
      processBlock(this.buffer);
      for (i = partLen; i + 63 < inputLen; i += 64)
      {
        copyBytes(block, input, 0, i, 64);
        processBlock(block);
      }
      index = 0;
    }
    // With i = 0 and index unchanged, a short input is only appended to buffer.
    copyBytes(this.buffer, input, index, i, inputLen - i);
  }
  
  private void copyBytes(byte[] output, byte[] input, int outPos, int inPos, int len)
  {
    for (int i = 0; i < len; i++) {
      output[(outPos + i)] = input[(inPos + i)];
    }
  }
  /**
   * Writes len bytes from len/4 words, low byte first, using only bits 0..31 of each word. With 16
   * bytes from state this gives the digest; with 8 bytes from count it gives the bit length.
   */
  private void encodeLittleEndian(byte[] output, long[] input, int len)
  {
    int i = 0;int j = 0;
    while (i < len)
    {
      output[i] = (byte) (input[j] & 0xFF);
      output[(i + 1)] = (byte) (input[j] >>> 8 & 0xFF);
      output[(i + 2)] = (byte) (input[j] >>> 16 & 0xFF);
      output[(i + 3)] = (byte) (input[j] >>> 24 & 0xFF);
      j++;i += 4;
    }
  }
  /**
   * Reverses encodeLittleEndian: the bytes 01 02 03 04 become the word 0x04030201.
   */
  private void decodeLittleEndian(long[] output, byte[] input, int len)
  {
    int i = 0;int j = 0;
    while (i < len)
    {
      output[j] = (unsignedByte(input[i]) | unsignedByte(input[(i + 1)]) << 8 | unsignedByte(input[(i + 2)]) << 16 | unsignedByte(input[(i + 3)]) << 24);
      
      j++;i += 4;
    }
  }

  /**
   * Takes the bits of x where z is 1 and the bits of y elsewhere.
   */
  private long selectBitsAlt(long x, long y, long z)
  {
    return x & z | (0xFFFFFFFFFFFFFFFFL ^ z) & y;
  }

  private long ggRound(long a, long b, long c, long d, long x, long s, long ac)
  {
    long sum = selectBitsAlt(b, c, d) + x + ac + a;
    return ((int) sum << (int)s | (int) sum >>> (int)(32L - s)) + b;
  }
  
  /**
   * Uses the shared instance, so the returned string is also left in that instance's digest field.
   */
  public static String hashOf(String key){
    return getInstance().computeHash(key);
  }
  
  /**
   * Resets the bit count and loads the four starting words. buffer is not cleared, but with count
   * at zero index restarts at 0, so each buffer byte is overwritten before processBlock reads it.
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

  /**
   * Bitwise XOR of all three words, used by hhRound.
   */
  private long parity(long x, long y, long z)
  {
    return x ^ y ^ z;
  }
  private long hhRound(long a, long b, long c, long d, long x, long s, long ac)
  {
    long sum = parity(b, c, d) + x + ac + a;
    return ((int) sum << (int)s | (int) sum >>> (int)(32L - s)) + b;
  }

  private void finish()
  {
    byte[] bits = new byte[8];
    // The length is encoded before padding, because the update calls below raise count.
    encodeLittleEndian(bits, this.count, 8);
    int index = (int)(this.count[0] >>> 3) & 0x3F;
    // After 3 bytes, index is 3 and padLen is 53, and the 8 length bytes complete one 64-byte
    // block. At index 60, padLen is 60, giving 128 bytes over two blocks.
    int padLen = index < 56 ? 56 - index : 120 - index;
    update(PADDING, padLen);
    update(bits, 8);
    encodeLittleEndian(this.digestBytes, this.state, 16);
  }
  
  /**
   * Computes y XOR (x OR NOT z), used by iiRound.
   */
  private long nonlinearMix(long x, long y, long z)
  {
    return (0xFFFFFFFFFFFFFFFFL ^ z | x) ^ y;
  }
  
  private long iiRound(long a, long b, long c, long d, long x, long s, long ac)
  {
    long sum = nonlinearMix(b, c, d) + x + ac + a;
    return ((int) sum << (int)s | (int) sum >>> (int)(32L - s)) + b;
  }
  
  public String computeHash(String text)
  {
    init();
    // getBytes uses the platform default charset, so non-ASCII text hashes according to that
    // charset.
    byte[] bytes = text.getBytes();
    update(bytes, bytes.length);
    finish();
    this.digest = "";
    // Each of the 16 bytes adds two hex digits, 32 characters in all.
    for (int i = 0; i < 16; i++) {
      this.digest = (this.digest + toHex(this.digestBytes[i]));
    }
    return this.digest;
  }

  public static String toHex(byte b){
    char[] hexDigits = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
    // b is widened to int before the shift, and & 0xF keeps one nibble, so -1 gives "FF" and 0x3A
    // gives "3A".
    char[] pair = { hexDigits[(b >>> 4 & 0xF)], hexDigits[(b & 0xF)] };
    return new String(pair);
  }
}
