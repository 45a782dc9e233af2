/*
 * Adds enchantment-based movement to boats by injecting into Boat at two points. After each
 * controlBoat call, injectControlBoat adds level-scaled velocity pushes to an EnchantedBoatEntity
 * or EnchantedChestBoatEntity. At the start of each tick, onTick applies Surmount's upward
 * velocity, the Flood downward roll and the Boost m_6756_ calls on the rider. Each push reads the
 * current velocity from m_20184_() and takes its direction from m_146908_() and its inputs from
 * BoatAccessor. It then writes the result back with m_20256_ or m_20334_, so later blocks in the
 * same call build on earlier ones. The counters floodTimer and tickCounter belong to each boat
 * instance and persist between ticks, which lets Flood and Boost count consecutive ticks.
 */
package net.mivitec.enchantebleboat.mixin;

import net.mivitec.enchantebleboat.entity.EnchantedBoatEntity;
import net.mivitec.enchantebleboat.entity.EnchantedChestBoatEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Boat.class)
public class BoatMixin {

    @Shadow
    private float f_38260_;
    @Shadow
    private double f_38277_;


    /**
     * Counts consecutive onTick calls in which Flood is active and m_20069_() is true. Mixin adds
     * this field to every Boat instance, and the plain and chest branches both use it.
     */
    private int floodTimer = 0;
    /**
     * Counts consecutive onTick calls with Boost active and forward input held. Its value decides
     * when m_6756_ is called on the rider, and any break in those conditions sets it back to 0.
     */
    private int tickCounter = 0;

    //Runs at the end of controlBoat while the boat is being controlled
    //It checks if Boat is an instance of EnchantedBoatEntity and if the boat has a certain level of the enchantment
    @Inject(method = "controlBoat", at = @At("TAIL"))
    private void injectControlBoat(CallbackInfo ci) {
        // The double cast is needed because the compiler sees this mixin class as unrelated to
        // Boat; at runtime this is the Boat being controlled.
        Boat boat = (Boat) (Object) this;

        // The enchantment blocks below are separate ifs with no else, and each reads the velocity
        // left by the one before. With several enchantments active, their pushes add together
        // within one call.
        if (boat instanceof EnchantedBoatEntity enchantedBoat) {

            // Swift Row Enchantment is working
            if (enchantedBoat.getSwiftRowLevel() > 0) {
                // m_38313_ is tested for index 0 and index 1; unless one of them holds, no push is
                // applied.
                if (boat.m_20069_() && (boat.m_38313_(0) || boat.m_38313_(1))) {
                    // Pushes scale linearly with level: at level 3 forward input adds 0.024 and
                    // backward input 0.003 per call.
                    float extra1 = 0.008F * enchantedBoat.getSwiftRowLevel();
                    float extra2 = 0.001F * enchantedBoat.getSwiftRowLevel();
                    // The negated m_146908_() value is converted from degrees to radians using a
                    // factor cast to float. (sin, cos) of it is a unit vector in the x/z plane;
                    // for example, 90 gives -π/2, so the forward push points along -x.
                    double angle = -boat.m_146908_() * (float) (Math.PI / 180.0);
                    // Both inputs are read separately, so holding both applies both pushes. At
                    // level 1 that gives a net 0.007 along the facing direction (0.008 forward
                    // minus 0.001 back).
                    boolean movingForward = ((BoatAccessor) boat).getInputUp();
                    boolean movingBackward = ((BoatAccessor) boat).getInputDown();
                    Vec3 velocity = boat.m_20184_();

                    if (movingForward) {
                        // The forward push (sin·extra1, 0, cos·extra1) is passed to m_82520_ with
                        // a zero vertical part, so height is never changed here.
                        velocity = velocity.m_82520_(Math.sin(angle) * extra1, 0.0, Math.cos(angle) * extra1);
                    }
                    if (movingBackward) {
                        velocity = velocity.m_82520_(-Math.sin(angle) * extra2, 0.0, -Math.cos(angle) * extra2);
                    }
                    // The velocity is written back even when neither input is held; in that case
                    // it is just the value read from m_20184_().
                    boat.m_20256_(velocity);
                }


            }
            //Ground Adapt Enchantment is working
            if (enchantedBoat.getGroundAdaptLevel() > 0) {
                // Runs only when m_20096_() is true; the block checked is the one at m_7495_() of
                // the boat's m_20183_() position.
                if (boat.m_20096_()) {
                    BlockPos boatPosition = boat.m_20183_();
                    BlockState blockState = boat.m_9236_().m_8055_(boatPosition.m_7495_());

                    // For these three blocks the branch is empty, so no push is applied and the
                    // m_38313_ test is not even evaluated.
                    if (blockState.m_60713_(Blocks.f_50126_) || blockState.m_60713_(Blocks.f_50354_) || blockState.m_60713_(Blocks.f_50568_)) {
                        // Ice, Packed Ice and Blue Ice are ignored
                    } else if (boat.m_38313_(0) || boat.m_38313_(1)) {
                        // Same pattern as Swift Row, with five times the forward strength per
                        // level: level 2 adds 0.08 forward and 0.01 backward.
                        float extra1 = 0.04F * enchantedBoat.getGroundAdaptLevel();
                        float extra2 = 0.005F * enchantedBoat.getGroundAdaptLevel();
                        double angle = -boat.m_146908_() * (float) (Math.PI / 180.0);
                        boolean movingForward = ((BoatAccessor) boat).getInputUp();
                        boolean movingBackward = ((BoatAccessor) boat).getInputDown();
                        Vec3 velocity = boat.m_20184_();

                        if (movingForward) {
                            velocity = velocity.m_82520_(Math.sin(angle) * extra1, 0.0, Math.cos(angle) * extra1);
                        }
                        if (movingBackward) {
                            velocity = velocity.m_82520_(-Math.sin(angle) * extra2, 0.0, -Math.cos(angle) * extra2);
                        }
                        boat.m_20256_(velocity);
                    }

                }
            }
            //Gliding Enchantment is working
            if (enchantedBoat.getGlidingLevel() > 0){
                // Applies only while both m_20069_() and m_20096_() are false.
                if (!boat.m_20069_() && !boat.m_20096_()) {
                    if (boat.m_38313_(0) || boat.m_38313_(1)) {
                        float extra1 = 0.04F * enchantedBoat.getGlidingLevel();
                        float extra2 = 0.001F * enchantedBoat.getGlidingLevel();
                        double angle = -boat.m_146908_() * (float) (Math.PI / 180.0);
                        boolean movingForward = ((BoatAccessor) boat).getInputUp();
                        boolean movingBackward = ((BoatAccessor) boat).getInputDown();
                        Vec3 velocity = boat.m_20184_();

                        if (movingForward) {
                            // Forward input here also lifts the boat: the vertical push is 0.035
                            // plus extra2, giving 0.036 at level 1 and 0.038 at level 3. Backward
                            // input gives no lift.
                            velocity = velocity.m_82520_(Math.sin(angle) * extra1, 0.035+extra2, Math.cos(angle) * extra1);
                        }
                        if (movingBackward) {
                            velocity = velocity.m_82520_(-Math.sin(angle) * extra2, 0.0, -Math.cos(angle) * extra2);
                        }
                        boat.m_20256_(velocity);
                    }
                }
            }
            //Storm Enchantment is working
            if (enchantedBoat.getStormLevel() > 0){
                // m_46470_() on the boat's m_9236_() gates this whole block; while it is false,
                // Storm does nothing at any level.
                boolean isThundering = boat.m_9236_().m_46470_();

                if (isThundering) {

                    // Both sides of this m_20096_() test use 0.04 and 0.005 per level, so at level
                    // 2 forward input adds 0.08 and backward input 0.01.
                    if (!boat.m_20096_()) {
                        if (boat.m_38313_(0) || boat.m_38313_(1)) {
                            float extra1 = 0.04F * enchantedBoat.getStormLevel();
                            float extra2 = 0.005F * enchantedBoat.getStormLevel();
                            double angle = -boat.m_146908_() * (float) (Math.PI / 180.0);
                            boolean movingForward = ((BoatAccessor) boat).getInputUp();
                            boolean movingBackward = ((BoatAccessor) boat).getInputDown();
                            Vec3 velocity = boat.m_20184_();

                            if (movingForward) {
                                velocity = velocity.m_82520_(Math.sin(angle) * extra1, 0.0, Math.cos(angle) * extra1);
                            }
                            if (movingBackward) {
                                velocity = velocity.m_82520_(-Math.sin(angle) * extra2, 0.0, -Math.cos(angle) * extra2);
                            }
                            boat.m_20256_(velocity);
                        }
                    } else {
                        if (boat.m_38313_(0) || boat.m_38313_(1)) {
                            float extra1 = 0.04F * enchantedBoat.getStormLevel();
                            float extra2 = 0.005F * enchantedBoat.getStormLevel();
                            double angle = -boat.m_146908_() * (float) (Math.PI / 180.0);
                            boolean movingForward = ((BoatAccessor) boat).getInputUp();
                            boolean movingBackward = ((BoatAccessor) boat).getInputDown();
                            Vec3 velocity = boat.m_20184_();

                            if (movingForward) {
                                velocity = velocity.m_82520_(Math.sin(angle) * extra1, 0.0, Math.cos(angle) * extra1);
                            }
                            if (movingBackward) {
                                velocity = velocity.m_82520_(-Math.sin(angle) * extra2, 0.0, -Math.cos(angle) * extra2);
                            }
                            boat.m_20256_(velocity);
                        }
                    }
                }
            }

            // Flood Enchantment is working
            if (enchantedBoat.getFloodLevel() > 0){
                // The Flood values are fixed and are not scaled by getFloodLevel(); any level
                // above 0 behaves the same.
                if (boat.m_20069_()) {
                    if (boat.m_38313_(0) || boat.m_38313_(1)) {
                        // With negative extras the directions flip: forward input pushes against
                        // the facing direction by 0.024, while backward input pushes along it by
                        // 0.003.
                        float extra1 = -0.024F;
                        float extra2 = -0.003F;
                        double angle = -boat.m_146908_() * (float) (Math.PI / 180.0);
                        boolean movingForward = ((BoatAccessor) boat).getInputUp();
                        boolean movingBackward = ((BoatAccessor) boat).getInputDown();
                        Vec3 velocity = boat.m_20184_();

                        if (movingForward) {
                            velocity = velocity.m_82520_(Math.sin(angle) * extra1, 0.0, Math.cos(angle) * extra1);
                        }
                        if (movingBackward) {
                            velocity = velocity.m_82520_(-Math.sin(angle) * extra2, 0.0, -Math.cos(angle) * extra2);
                        }
                        boat.m_20256_(velocity);
                    }
                }
            }

            // Boost Enchantment is working
            if (enchantedBoat.getBoostLevel() > 0) {
                // Boost acts only while m_6688_() is a Player whose f_36079_ exceeds 2, the same
                // gate onTick uses before calling m_6756_.
                if (boat.m_6688_() instanceof Player player) {
                    if (player.f_36079_ > 2 && (boat.m_38313_(0) || boat.m_38313_(1))) {

                        float extra1 = 0.04F * enchantedBoat.getBoostLevel();

                        double angle = -boat.m_146908_() * (float) (Math.PI / 180.0);
                        Vec3 velocity = boat.m_20184_();
                        // This push of 0.04 per level along the facing direction needs
                        // isBoostFlag() but does not test forward input here; level 3 adds 0.12
                        // per call.
                        if (enchantedBoat.isBoostFlag()) {

                            velocity = velocity.m_82520_(Math.sin(angle) * extra1, 0.0, Math.cos(angle) * extra1);
                        }
                        boat.m_20256_(velocity);
                    }
                }
            }

        }

        // The chest boat section repeats each rule above with the same numbers, reading the levels
        // from EnchantedChestBoatEntity instead.
        if (boat instanceof EnchantedChestBoatEntity enchantedChestBoat) {
            // Swift Row Enchantment is working
            if (enchantedChestBoat.getSwiftRowLevel() > 0) {
                if (boat.m_20069_() && (boat.m_38313_(0) || boat.m_38313_(1))) {
                    float extra1 = 0.008F * enchantedChestBoat.getSwiftRowLevel();
                    float extra2 = 0.001F * enchantedChestBoat.getSwiftRowLevel();
                    double angle = -boat.m_146908_() * (float) (Math.PI / 180.0);
                    boolean movingForward = ((BoatAccessor) boat).getInputUp();
                    boolean movingBackward = ((BoatAccessor) boat).getInputDown();
                    Vec3 velocity = boat.m_20184_();

                    if (movingForward) {
                        velocity = velocity.m_82520_(Math.sin(angle) * extra1, 0.0, Math.cos(angle) * extra1);
                    }
                    if (movingBackward) {
                        velocity = velocity.m_82520_(-Math.sin(angle) * extra2, 0.0, -Math.cos(angle) * extra2);
                    }
                    boat.m_20256_(velocity);
                }


            }
            //Ground Adapt Enchantment is working
            if (enchantedChestBoat.getGroundAdaptLevel() > 0) {
                // Ground Adapt for chest boats uses the same m_20096_() gate and the same three
                // excluded blocks.
                if (boat.m_20096_()) {
                    BlockPos boatPosition = boat.m_20183_();
                    BlockState blockState = boat.m_9236_().m_8055_(boatPosition.m_7495_());

                    if (blockState.m_60713_(Blocks.f_50126_) || blockState.m_60713_(Blocks.f_50354_) || blockState.m_60713_(Blocks.f_50568_)) {
                        // Ice, Packed Ice and Blue Ice are ignored
                    } else if (boat.m_38313_(0) || boat.m_38313_(1)) {
                        float extra1 = 0.04F * enchantedChestBoat.getGroundAdaptLevel();
                        float extra2 = 0.005F * enchantedChestBoat.getGroundAdaptLevel();
                        double angle = -boat.m_146908_() * (float) (Math.PI / 180.0);
                        boolean movingForward = ((BoatAccessor) boat).getInputUp();
                        boolean movingBackward = ((BoatAccessor) boat).getInputDown();
                        Vec3 velocity = boat.m_20184_();

                        if (movingForward) {
                            velocity = velocity.m_82520_(Math.sin(angle) * extra1, 0.0, Math.cos(angle) * extra1);
                        }
                        if (movingBackward) {
                            velocity = velocity.m_82520_(-Math.sin(angle) * extra2, 0.0, -Math.cos(angle) * extra2);
                        }
                        boat.m_20256_(velocity);
                    }

                }
            }
            // Gliding for chest boats: forward input lifts by 0.035 plus 0.001 per level while
            // m_20069_() and m_20096_() are both false.
            if (enchantedChestBoat.getGlidingLevel() > 0){
                if (!boat.m_20069_() && !boat.m_20096_()) {
                    if (boat.m_38313_(0) || boat.m_38313_(1)) {
                        float extra1 = 0.04F * enchantedChestBoat.getGlidingLevel();
                        float extra2 = 0.001F * enchantedChestBoat.getGlidingLevel();
                        double angle = -boat.m_146908_() * (float) (Math.PI / 180.0);
                        boolean movingForward = ((BoatAccessor) boat).getInputUp();
                        boolean movingBackward = ((BoatAccessor) boat).getInputDown();
                        Vec3 velocity = boat.m_20184_();

                        if (movingForward) {
                            velocity = velocity.m_82520_(Math.sin(angle) * extra1, 0.035+extra2, Math.cos(angle) * extra1);
                        }
                        if (movingBackward) {
                            velocity = velocity.m_82520_(-Math.sin(angle) * extra2, 0.0, -Math.cos(angle) * extra2);
                        }
                        boat.m_20256_(velocity);
                    }
                }
            }
            //Storm Enchantment is working
            if (enchantedChestBoat.getStormLevel() > 0){
                // Storm for chest boats is gated by the same m_46470_() check on m_9236_().
                boolean isThundering = boat.m_9236_().m_46470_();

                if (isThundering) {

                    if (!boat.m_20096_()) {
                        if (boat.m_38313_(0) || boat.m_38313_(1)) {
                            float extra1 = 0.04F * enchantedChestBoat.getStormLevel();
                            float extra2 = 0.005F * enchantedChestBoat.getStormLevel();
                            double angle = -boat.m_146908_() * (float) (Math.PI / 180.0);
                            boolean movingForward = ((BoatAccessor) boat).getInputUp();
                            boolean movingBackward = ((BoatAccessor) boat).getInputDown();
                            Vec3 velocity = boat.m_20184_();

                            if (movingForward) {
                                velocity = velocity.m_82520_(Math.sin(angle) * extra1, 0.0, Math.cos(angle) * extra1);
                            }
                            if (movingBackward) {
                                velocity = velocity.m_82520_(-Math.sin(angle) * extra2, 0.0, -Math.cos(angle) * extra2);
                            }
                            boat.m_20256_(velocity);
                        }
                    } else {
                        if (boat.m_38313_(0) || boat.m_38313_(1)) {
                            float extra1 = 0.04F * enchantedChestBoat.getStormLevel();
                            float extra2 = 0.005F * enchantedChestBoat.getStormLevel();
                            double angle = -boat.m_146908_() * (float) (Math.PI / 180.0);
                            boolean movingForward = ((BoatAccessor) boat).getInputUp();
                            boolean movingBackward = ((BoatAccessor) boat).getInputDown();
                            Vec3 velocity = boat.m_20184_();

                            if (movingForward) {
                                velocity = velocity.m_82520_(Math.sin(angle) * extra1, 0.0, Math.cos(angle) * extra1);
                            }
                            if (movingBackward) {
                                velocity = velocity.m_82520_(-Math.sin(angle) * extra2, 0.0, -Math.cos(angle) * extra2);
                            }
                            boat.m_20256_(velocity);
                        }
                    }
                }
            }

            // Flood Enchantment is working
            if (enchantedChestBoat.getFloodLevel() > 0){
                if (boat.m_20069_()) {
                    if (boat.m_38313_(0) || boat.m_38313_(1)) {
                        // The fixed Flood values flip direction as above: forward input pushes
                        // back by 0.024, and backward input pushes forward by 0.003.
                        float extra1 = -0.024F;
                        float extra2 = -0.003F;
                        double angle = -boat.m_146908_() * (float) (Math.PI / 180.0);
                        boolean movingForward = ((BoatAccessor) boat).getInputUp();
                        boolean movingBackward = ((BoatAccessor) boat).getInputDown();
                        Vec3 velocity = boat.m_20184_();

                        if (movingForward) {
                            velocity = velocity.m_82520_(Math.sin(angle) * extra1, 0.0, Math.cos(angle) * extra1);
                        }
                        if (movingBackward) {
                            velocity = velocity.m_82520_(-Math.sin(angle) * extra2, 0.0, -Math.cos(angle) * extra2);
                        }
                        boat.m_20256_(velocity);
                    }
                }
            }
            // Boost for chest boats, with the same Player and f_36079_ gate and 0.04 per level.
            if (enchantedChestBoat.getBoostLevel() > 0) {
                if (boat.m_6688_() instanceof Player player) {
                    if (player.f_36079_ > 2 && (boat.m_38313_(0) || boat.m_38313_(1))) {

                        float extra1 = 0.04F * enchantedChestBoat.getBoostLevel();

                        double angle = -boat.m_146908_() * (float) (Math.PI / 180.0);
                        Vec3 velocity = boat.m_20184_();
                        if (enchantedChestBoat.isBoostFlag()) {

                            velocity = velocity.m_82520_(Math.sin(angle) * extra1, 0.0, Math.cos(angle) * extra1);
                        }
                        boat.m_20256_(velocity);
                    }
                }
            }
        }
    }


    //Runs at the start of every boat tick
    //It checks if Boat is an instance of EnchantedBoatEntity and if the boat has a certain level of the enchantment
    //With Surmount it pushes the boat up while it collides horizontally with a block
    @Inject(method = "tick", at = @At("HEAD"))
    public void onTick(CallbackInfo info) {

        Boat boat = (Boat) (Object) this;

        //Surmount Enchantment is working
        if (boat instanceof EnchantedBoatEntity enchantedBoat && (enchantedBoat.getSurmountLevel() > 0 && enchantedBoat.f_19862_)) {
            // Any level above 1 takes the higher speed, so levels 2 and 5 both give 0.12.
            double climbSpeed;

            if (enchantedBoat.getSurmountLevel() == 1) {
                climbSpeed = 0.08;
            } else {
                climbSpeed = 0.12;
            }
            // Only the vertical velocity is replaced; x and z are read back from m_20184_() and
            // kept. Running at HEAD sets this before Boat's own tick logic runs.
            enchantedBoat.m_20334_(enchantedBoat.m_20184_().f_82479_, climbSpeed, enchantedBoat.m_20184_().f_82481_);

        }


        // Flood Enchantment is working
        // Every 120 ticks in water there is a 10 percent chance that the boat will be pushed down into the water
        if (boat instanceof EnchantedBoatEntity enchantedBoat) {
            // floodTimer advances only while m_20069_() is true and resets to 0 otherwise, so a
            // roll needs 120 consecutive qualifying ticks.
            if (enchantedBoat.getFloodLevel() > 0) {
                if (enchantedBoat.m_20069_()) {
                    floodTimer++;
                    // The timer resets after the roll whether or not it succeeds, so there is at
                    // most one roll per 120 qualifying ticks.
                    if (floodTimer >= 120) {
                        double randomValue = Math.random();
                        if (randomValue <= 0.1) { // 10% chance
                            Vec3 velocity = enchantedBoat.m_20184_();
                            // On success the vertical velocity is set to -0.2, and x and z are
                            // kept.
                            enchantedBoat.m_20334_(velocity.f_82479_, -.2, velocity.f_82481_);
                        }
                        floodTimer = 0; // Reset timer
                    }
                } else {
                    floodTimer = 0; // Reset flood timer if not in water
                }
            }
        }

        // Boost Enchantment is working
        // While boosting forward the rider pays 3 on the first tick and 1 every 10 ticks after; only if f_36079_ is above 2
        if (boat instanceof EnchantedBoatEntity enchantedBoat) {
            if (enchantedBoat.getBoostLevel() > 0) {
                if (boat.m_6688_() instanceof Player player) {
                    // When f_36079_ is 2 or less the counter resets, so the next qualifying tick
                    // counts as tick 1 again.
                    if (player.f_36079_ > 2) {
                        boolean movingForward = ((BoatAccessor) boat).getInputUp();
                        if (enchantedBoat.isBoostFlag() && movingForward) {
                            System.out.println(tickCounter);

                            // Worked case: 25 unbroken ticks call m_6756_ with -3 at tick 1 and
                            // with -1 at ticks 10 and 20, a total of -5. The sound plays once, at
                            // tick 1.
                            tickCounter++;
                            if (tickCounter == 1) {
                                player.m_6756_(-3);
                                player.m_216990_(SoundEvents.f_12275_);

                            }
                            if (tickCounter % 10 == 0) {
                                player.m_6756_(-1);
                            }
                        } else {
                            // Releasing forward input or clearing isBoostFlag() resets the count,
                            // so each new boost run starts again with the -3 call and the sound.
                            tickCounter = 0;
                        }
                    } else {
                        tickCounter = 0;
                    }
                }
            }
        }
        // Surmount for chest boats uses the same speeds: 0.08 at level 1, and 0.12 above.
        if (boat instanceof EnchantedChestBoatEntity enchantedChestBoat && (enchantedChestBoat.getSurmountLevel() > 0 && enchantedChestBoat.f_19862_)) {
            double climbSpeed;

            if (enchantedChestBoat.getSurmountLevel() == 1) {
                climbSpeed = 0.08;
            } else {
                climbSpeed = 0.12;
            }
            enchantedChestBoat.m_20334_(enchantedChestBoat.m_20184_().f_82479_, climbSpeed, enchantedChestBoat.m_20184_().f_82481_);

        }

        // The chest boat Flood roll shares the same floodTimer field and the same 120-tick, 0.1
        // threshold.
        if (boat instanceof EnchantedChestBoatEntity enchantedChestBoat) {
            if (enchantedChestBoat.getFloodLevel() > 0) {
                if (enchantedChestBoat.m_20069_()) {
                    floodTimer++;
                    if (floodTimer >= 120) {
                        double randomValue = Math.random();
                        if (randomValue <= 0.1) { // 10% chance
                            Vec3 velocity = enchantedChestBoat.m_20184_();
                            enchantedChestBoat.m_20334_(velocity.f_82479_, -.2, velocity.f_82481_);
                        }
                        floodTimer = 0; // Reset timer
                    }
                } else {
                    floodTimer = 0; // Reset flood timer if not in water
                }
            }
        }

        // The chest boat Boost cost follows the same tickCounter schedule: -3 on the first tick,
        // then -1 every tenth.
        if (boat instanceof EnchantedChestBoatEntity enchantedChestBoat) {
            if (enchantedChestBoat.getBoostLevel() > 0) {
                if (boat.m_6688_() instanceof Player player) {
                    if (player.f_36079_ > 2) {
                        boolean movingForward = ((BoatAccessor) boat).getInputUp();
                        if (enchantedChestBoat.isBoostFlag() && movingForward) {
                            System.out.println(tickCounter);

                            tickCounter++;
                            if (tickCounter == 1) {
                                player.m_6756_(-3);
                                player.m_216990_(SoundEvents.f_12275_);

                            }
                            if (tickCounter % 10 == 0) {
                                player.m_6756_(-1);
                            }
                        } else {
                            tickCounter = 0;
                        }
                    } else {
                        tickCounter = 0;
                    }
                }
            }
        }
    }
}
